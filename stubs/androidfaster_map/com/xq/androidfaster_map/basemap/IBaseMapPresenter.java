/*
 * Stand-in for the maker's androidfaster_map library (not served): a presenter whose view is a
 * map; each location fix also moves the view's location marker.
 */
package com.xq.androidfaster_map.basemap;

import android.location.Location;

import com.xq.androidfaster_map.baselocation.IBaseLocationPresenter;

public interface IBaseMapPresenter<V extends IBaseMapView> extends IBaseLocationPresenter<V> {

    V getBindView();

    MapDelegate getMapDelegate();

    @Override
    default LocationDelegate getLocationDelegate() {
        return getMapDelegate();
    }

    class MapDelegate extends LocationDelegate {

        public MapDelegate(IBaseMapPresenter presenter) {
            super(presenter);
        }

        @Override
        protected void receiveLocation(Location location) {
            this.location = location;
            ((IBaseMapPresenter) presenter).getBindView().getMapDelegate().showLocation(location);
            afterReceiveLocation(location);
        }
    }
}
