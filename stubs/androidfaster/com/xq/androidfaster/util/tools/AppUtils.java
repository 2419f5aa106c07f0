/*
 * Stand-in for the maker's androidfaster library (not served): app information and launch.
 */
package com.xq.androidfaster.util.tools;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.xq.androidfaster.AndroidFaster;

public class AppUtils {

    public static String getAppVersionName() {
        try {
            return AndroidFaster.getApp().getPackageManager()
                    .getPackageInfo(AndroidFaster.getApp().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Starts the launcher activity of the package in a new task.
     */
    public static void launchApp(String packageName) {
        Intent intent = AndroidFaster.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AndroidFaster.getApp().startActivity(intent);
    }
}
