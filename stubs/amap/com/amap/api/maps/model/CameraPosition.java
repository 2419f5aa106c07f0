/*
 * Stand-in for the AMap SDK (a native map renderer that can't load on a JVM): where the map looks.
 */
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
