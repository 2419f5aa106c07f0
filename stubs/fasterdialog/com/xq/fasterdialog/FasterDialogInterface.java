/*
 * Stand-in for the maker's fasterdialog library (not served): keeps the app's image loader.
 */
package com.xq.fasterdialog;

import android.content.Context;

import com.xq.fasterdialog.base.DialogImageLoder;

public class FasterDialogInterface {

    private static DialogImageLoder imageLoder;

    public static void init(Context context, DialogImageLoder loder) {
        imageLoder = loder;
    }

    public static DialogImageLoder getImageLoder() {
        return imageLoder;
    }
}
