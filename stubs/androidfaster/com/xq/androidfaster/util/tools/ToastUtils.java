/*
 * Stand-in for the maker's androidfaster library (not served): toasts on the main thread.
 */
package com.xq.androidfaster.util.tools;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xq.androidfaster.AndroidFaster;

public class ToastUtils {

    public static void showShort(final CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AndroidFaster.getApp(), text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AndroidFaster.getApp(), text, duration).show();
                }
            });
        }
    }
}
