/*
 * Stand-in for the maker's androidfaster_map library (not served): a view holding a MapView. Its
 * MapDelegate finds the map, hands map events to the hooks, keeps one marker per MarkBehavior,
 * shows the location marker and draws walking routes.
 */
package com.xq.androidfaster_map.basemap;

import android.graphics.BitmapFactory;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.route.RouteResult;
import com.xq.androidfaster_map.baselocation.IBaseLocationPresenter;
import com.xq.androidfaster_map.bean.behavior.MarkBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IBaseMapView<P extends IBaseMapPresenter> {

    P getPresenter();

    View getRootView();

    MapDelegate getMapDelegate();

    /**
     * Adds markers for new items and removes those whose items are gone.
     */
    default void setDifferentMarks(List<MarkBehavior> list) {
        getMapDelegate().setDifferentMarks(list);
    }

    default void clearMap() {
        getMapDelegate().clearMap();
    }

    default void moveMapToLocationPoint() {
        getMapDelegate().moveMapToLocationPoint();
    }

    abstract class MapDelegate {

        public static final float DEFAULT_ZOOM = 16;

        protected IBaseMapView view;
        public MapView mapView;
        public AMap map;
        private final Map<MarkBehavior, Marker> marks = new HashMap<>();
        private Marker locationMarker;
        private Marker windowMarker;
        private Polyline lastRoute;

        public MapDelegate(IBaseMapView view) {
            this.view = view;
        }

        public abstract int getLocationIcon();

        public abstract int getLocationRadiusColor();

        /**
         * @return the icons of the item's marker, or null for no marker
         */
        public abstract ArrayList<BitmapDescriptor> getMarkerDescript(MarkBehavior markBehavior);

        /**
         * @return the marker's info window, or null for none
         */
        protected abstract View getWindowView(Marker marker);

        protected abstract void afterMapClick(double[] latLon);

        protected abstract void afterMapLongClick(double[] latLon);

        public abstract void afterMapStatusChangeFinish(CameraPosition cameraPosition);

        public abstract void afterGetLocationErro();

        public abstract void afterMarkerClick(Marker marker);

        protected abstract void afterGetRouteFinish(RouteResult result, boolean error);

        protected abstract void afterGetPoiFinish(PoiResult result, boolean error);

        protected void initMapView() {
        }

        /**
         * Called once the layout is made: finds the MapView, sets the map up and starts locating.
         */
        public void afterOnCreate() {
            mapView = find(view.getRootView());
            map = mapView.getMap();
            initMapView();
            map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition position) {
                }

                @Override
                public void onCameraChangeFinish(CameraPosition position) {
                    afterMapStatusChangeFinish(position);
                }
            });
            map.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    afterMapClick(new double[]{latLng.latitude, latLng.longitude});
                }
            });
            map.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(LatLng latLng) {
                    afterMapLongClick(new double[]{latLng.latitude, latLng.longitude});
                }
            });
            map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (marker == locationMarker) {
                        return true;
                    }
                    afterMarkerClick(marker);
                    windowMarker = marker;
                    marker.showInfoWindow();
                    return true;
                }
            });
            map.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    return getWindowView(marker);
                }
            });
            ((IBaseLocationPresenter) view.getPresenter()).start();
        }

        public void onDestroy() {
            ((IBaseLocationPresenter) view.getPresenter()).getLocationDelegate().stop();
        }

        private static MapView find(View view) {
            if (view instanceof MapView) {
                return (MapView) view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    MapView found = find(((ViewGroup) view).getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /**
         * Moves the location marker; the first fix also moves the camera there.
         */
        public void showLocation(Location location) {
            boolean first = locationMarker == null;
            if (locationMarker != null) {
                locationMarker.remove();
            }
            locationMarker = map.addMarker(new LatLng(location.getLatitude(), location.getLongitude()),
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mapView.getResources(), getLocationIcon())));
            if (first) {
                moveMapToLocationPoint();
            }
        }

        public void moveMapToLocationPoint() {
            Location location = ((IBaseLocationPresenter) view.getPresenter()).getLocation();
            if (location == null) {
                afterGetLocationErro();
                return;
            }
            map.moveCamera(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM));
        }

        public void setDifferentMarks(List<MarkBehavior> list) {
            for (MarkBehavior behavior : new ArrayList<>(marks.keySet())) {
                if (!list.contains(behavior)) {
                    marks.remove(behavior).remove();
                }
            }
            for (MarkBehavior behavior : list) {
                if (marks.containsKey(behavior)) {
                    continue;
                }
                List<BitmapDescriptor> icons = getMarkerDescript(behavior);
                if (icons == null || icons.isEmpty()) {
                    continue;
                }
                Marker marker = map.addMarker(new LatLng(behavior.getLatitude(), behavior.getLongitude()), icons.get(0));
                marker.setObject(behavior);
                marks.put(behavior, marker);
            }
        }

        public void clearMap() {
            map.clear();
            marks.clear();
            locationMarker = null;
            lastRoute = null;
            windowMarker = null;
        }

        /**
         * A walking route between the first two points, drawn on the map.
         */
        public void walk(double[][] points) {
            removeLastRoute();
            RouteResult result = new RouteResult(new LatLng(points[0][0], points[0][1]), new LatLng(points[1][0], points[1][1]));
            lastRoute = map.addPolyline(result.getPath());
            afterGetRouteFinish(result, false);
        }

        public void removeLastRoute() {
            if (lastRoute != null) {
                lastRoute.remove();
                lastRoute = null;
            }
        }

        public void hideInfoWindow() {
            if (windowMarker != null) {
                windowMarker.hideInfoWindow();
                windowMarker = null;
            }
        }
    }
}
