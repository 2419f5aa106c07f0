/*
 * Stand-in for the maker's androidfaster library (not served): written from the app's calls.
 * Holds the application and the file provider authority that the tools below use.
 */
package com.xq.androidfaster;

import android.app.Application;

public class AndroidFaster {

    private static Application app;
    private static String fileProviderAuthority;

    public static void init(Application application, String authority) {
        app = application;
        fileProviderAuthority = authority;
    }

    public static Application getApp() {
        return app;
    }

    public static String getFileProviderAuthority() {
        return fileProviderAuthority;
    }
}
