/*
 * Stand-in for the AMap route search (not loadable on a JVM): a walking route, here the straight
 * line between its two points.
 */
package com.amap.api.services.route;

import com.amap.api.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;

public class RouteResult {

    private final List<LatLng> path;

    public RouteResult(LatLng from, LatLng to) {
        path = Arrays.asList(from, to);
    }

    public List<LatLng> getPath() {
        return path;
    }
}
