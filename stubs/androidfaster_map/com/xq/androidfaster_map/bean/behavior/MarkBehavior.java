/*
 * Stand-in for the maker's androidfaster_map library (not served): something shown as a marker.
 */
package com.xq.androidfaster_map.bean.behavior;

public interface MarkBehavior {

    double getLatitude();

    double getLongitude();

    String getTitle();

    String getLittleTitle();
}
