/*
 * Stand-in for the AMap SDK (a native map renderer that can't load on a JVM): a marker, shown as
 * a tappable icon view on the MapView.
 */
package com.amap.api.maps.model;

import android.widget.ImageView;

import com.amap.api.maps.AMap;

public class Marker {

    private final AMap map;
    private final LatLng position;
    private final ImageView iconView;
    private Object object;

    public Marker(AMap map, LatLng position, ImageView iconView) {
        this.map = map;
        this.position = position;
        this.iconView = iconView;
    }

    public LatLng getPosition() {
        return position;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }
}
