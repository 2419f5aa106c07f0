/*
 * Stand-in for the maker's androidfaster library (not served): a new id on every call.
 */
package com.xq.androidfaster.util.tools;

import java.util.concurrent.atomic.AtomicInteger;

public class IDUtils {

    private static final AtomicInteger next = new AtomicInteger(0x1000);

    public static int getId() {
        return next.incrementAndGet();
    }
}
