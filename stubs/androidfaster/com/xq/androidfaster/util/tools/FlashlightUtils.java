/*
 * Plain stand-in for the maker's flashlight tool: this host has no torch, so there is nothing to
 * switch.
 */
package com.xq.androidfaster.util.tools;

public class FlashlightUtils {

    private static final FlashlightUtils instance = new FlashlightUtils();

    public static FlashlightUtils getInstance() {
        return instance;
    }

    public static boolean isFlashlightEnable() {
        return false;
    }

    public void register() {
    }

    public void unregister() {
    }

    public void setFlashlightOn() {
    }

    public void setFlashlightOff() {
    }
}
