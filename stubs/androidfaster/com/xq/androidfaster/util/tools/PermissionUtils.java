/*
 * Stand-in for the maker's androidfaster library (not served): asks whether the permissions of a
 * group are held and reports granted and denied ones.
 */
package com.xq.androidfaster.util.tools;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.support.v4.content.ContextCompat;

import com.xq.androidfaster.AndroidFaster;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    private final String[] groups;
    private FullCallback callback;

    private PermissionUtils(String... groups) {
        this.groups = groups;
    }

    public static PermissionUtils permission(String... groups) {
        return new PermissionUtils(groups);
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        PackageManager pm = AndroidFaster.getApp().getPackageManager();
        for (String group : groups) {
            List<String> names = new ArrayList<>();
            try {
                for (PermissionInfo info : pm.queryPermissionsByGroup(group, 0)) {
                    names.add(info.name);
                }
            } catch (PackageManager.NameNotFoundException e) {
                names.add(group);
            }
            for (String name : names) {
                if (ContextCompat.checkSelfPermission(AndroidFaster.getApp(), name) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(name);
                } else {
                    denied.add(name);
                }
            }
        }
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted);
        } else {
            callback.onDenied(new ArrayList<String>(), denied);
        }
    }

    public interface FullCallback {

        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
