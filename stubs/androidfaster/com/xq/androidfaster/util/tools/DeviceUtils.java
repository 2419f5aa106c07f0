/*
 * Stand-in for the maker's androidfaster library (not served): device information.
 */
package com.xq.androidfaster.util.tools;

import android.os.Build;

import java.util.UUID;

public class DeviceUtils {

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * An id made from the build fields, the same for every call on one device.
     */
    public static String getPsuedoUniqueID() {
        String seed = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }
}
