/*
 * Stand-in for the maker's androidfaster_map library (not served): the map needs no set-up here.
 */
package com.xq.androidfaster_map;

public class FasterMap {

    public static void init() {
    }
}
