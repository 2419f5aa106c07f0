/*
 * Stand-in for the maker's androidfaster_map library (not served): a new location fix.
 */
package com.xq.androidfaster_map.util.event;

import android.location.Location;

public class LocationEvent {

    private final Location location;

    public LocationEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
