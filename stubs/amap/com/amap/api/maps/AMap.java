/*
 * Stand-in for the AMap SDK's map (a native map renderer that can't load on a JVM): keeps the
 * camera, the markers and lines, and calls the listeners as the real map does.
 */
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the camera, the markers and the lines in memory, and shows each marker as an icon view on
 * the MapView at the point the Projection gives for the current camera. Unlike the real map, it
 * draws no tiles and no lines.
 */
public class AMap {

    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {

        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraPosition position) {
        camera = position;
        cameraChanged();
    }

    void cameraChanged() {
        for (Marker marker : markers) {
            place(marker);
        }
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            // Both callbacks fire together and synchronously with the same position. The real map
            // reports onCameraChange while the camera moves and onCameraChangeFinish once it
            // stops.
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public Marker addMarker(LatLng position, BitmapDescriptor icon) {
        ImageView iconView = new ImageView(mapView.getContext());
        iconView.setImageBitmap(icon == null ? null : icon.getBitmap());
        final Marker marker = new Marker(this, position, iconView);
        iconView.setTag(marker);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
            }
        });
        mapView.addView(iconView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        markers.add(marker);
        place(marker);
        return marker;
    }

    private void place(Marker marker) {
        Point point = getProjection().toScreenLocation(marker.getPosition());
        marker.getIconView().setTranslationX(point.x);
        marker.getIconView().setTranslationY(point.y);
    }

    public void removeMarker(Marker marker) {
        hideInfoWindow(marker);
        mapView.removeView(marker.getIconView());
        markers.remove(marker);
    }

    /**
     * The line is only kept as its points in this list and nothing ever draws it, unlike the real
     * map, which renders it.
     */
    public Polyline addPolyline(List<LatLng> points) {
        Polyline polyline = new Polyline(this, points);
        polylines.add(polyline);
        return polyline;
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    /**
     * Removes every marker and line.
     */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        polylines.clear();
    }

    public void showInfoWindow(Marker marker) {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
        }
        infoWindow = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (infoWindow != null) {
            infoWindow.setTag(marker);
            mapView.addView(infoWindow);
            infoWindow.setTranslationX(marker.getIconView().getTranslationX());
            infoWindow.setTranslationY(marker.getIconView().getTranslationY());
        }
    }

    public void hideInfoWindow(Marker marker) {
        if (infoWindow != null && infoWindow.getTag() == marker) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
    }

    void onTap(int x, int y, boolean isLong) {
        LatLng latLng = getProjection().fromScreenLocation(new Point(x, y));
        if (isLong && mapLongClickListener != null) {
            mapLongClickListener.onMapLongClick(latLng);
        } else if (!isLong && mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }
}
