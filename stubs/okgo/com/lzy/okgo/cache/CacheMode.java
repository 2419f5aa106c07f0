/*
 * Stand-in for OkGo (not served): cache modes; the app uses NO_CACHE.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
