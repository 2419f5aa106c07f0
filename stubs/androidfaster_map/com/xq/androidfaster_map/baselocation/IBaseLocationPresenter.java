/*
 * Stand-in for the maker's androidfaster_map library (not served): location fixes from Android's
 * LocationManager (GPS and network), each handed on as an AMapLocation (GCJ-02).
 */
package com.xq.androidfaster_map.baselocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

public interface IBaseLocationPresenter<V> {

    Context getContext();

    LocationDelegate getLocationDelegate();

    /**
     * @return the last fix, or null before the first
     */
    default Location getLocation() {
        return getLocationDelegate().location;
    }

    default void start() {
        getLocationDelegate().start();
    }

    class LocationDelegate implements LocationListener {

        protected IBaseLocationPresenter presenter;
        protected Location location;
        private LocationManager manager;

        public LocationDelegate(IBaseLocationPresenter presenter) {
            this.presenter = presenter;
        }

        @SuppressWarnings("MissingPermission")
        public void start() {
            manager = (LocationManager) presenter.getContext().getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                try {
                    manager.requestLocationUpdates(provider, 2000, 0, this, Looper.getMainLooper());
                } catch (RuntimeException e) {
                    // the provider is missing or not allowed: the other one may still give fixes
                }
            }
        }

        public void stop() {
            if (manager != null) {
                manager.removeUpdates(this);
            }
        }

        protected void receiveLocation(Location location) {
            this.location = location;
            afterReceiveLocation(location);
        }

        /**
         * Called on the main thread for each fix.
         */
        public void afterReceiveLocation(Location location) {
        }

        @Override
        public void onLocationChanged(Location location) {
            receiveLocation(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
