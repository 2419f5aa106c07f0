/*
 * Stand-in for the AMap SDK (a native map renderer that can't load on a JVM): the map's controls.
 * The stand-in draws no controls and takes no gestures but taps, so these change nothing.
 */
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
