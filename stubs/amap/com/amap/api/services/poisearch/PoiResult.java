/*
 * Stand-in for the AMap place search (not loadable on a JVM): no place search is made here.
 */
package com.amap.api.services.poisearch;

public class PoiResult {
}
