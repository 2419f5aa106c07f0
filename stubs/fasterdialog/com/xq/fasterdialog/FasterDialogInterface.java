/*
 * Stand-in for the maker's fasterdialog library (not served): set-up. The dialogs here show no
 * pictures, so the app's image loader is not needed.
 */
package com.xq.fasterdialog;

import android.content.Context;

import com.xq.fasterdialog.base.DialogImageLoder;

public class FasterDialogInterface {

    public static void init(Context context, DialogImageLoder loder) {
    }
}
