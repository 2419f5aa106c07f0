/*
 * Stand-in for the AMap location SDK (not loadable on a JVM): a location fix, in GCJ-02 as the
 * SDK reports it, converted from the GPS fix it is made from.
 */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
        LatLng converted = new CoordinateConverter(null).from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(location.getLatitude(), location.getLongitude())).convert();
        setLatitude(converted.latitude);
        setLongitude(converted.longitude);
    }
}
