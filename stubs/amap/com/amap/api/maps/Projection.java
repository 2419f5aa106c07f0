/*
 * Stand-in for the AMap SDK (a native map renderer that can't load on a JVM): screen pixels to
 * map points and back, for the camera's centre and zoom (256 px tiles, Mercator scale).
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, camera.zoom));
    }

    private double latitudeScale() {
        return Math.cos(Math.toRadians(camera.target.latitude));
    }

    public LatLng fromScreenLocation(Point point) {
        double perPixel = degreesPerPixel();
        return new LatLng(camera.target.latitude - (point.y - height / 2.0) * perPixel * latitudeScale(),
                camera.target.longitude + (point.x - width / 2.0) * perPixel);
    }

    public Point toScreenLocation(LatLng latLng) {
        double perPixel = degreesPerPixel();
        return new Point((int) Math.round(width / 2.0 + (latLng.longitude - camera.target.longitude) / perPixel),
                (int) Math.round(height / 2.0 - (latLng.latitude - camera.target.latitude) / (perPixel * latitudeScale())));
    }
}
