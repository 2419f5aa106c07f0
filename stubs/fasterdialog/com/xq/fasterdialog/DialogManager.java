/*
 * Stand-in for the maker's fasterdialog library (not served): shows one managed dialog at a time.
 */
package com.xq.fasterdialog;

import com.xq.fasterdialog.base.BaseDialog;

public class DialogManager {

    private static BaseDialog current;

    public static void showDialog(BaseDialog dialog) {
        dismissDialog();
        current = dialog;
        dialog.show();
    }

    public static void dismissDialog() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }
}
