/*
 * Stand-in for the maker's fasterdialog library (not served): a spinner alone.
 */
package com.xq.fasterdialog.dialog;

import android.content.Context;

public class LoadingDialog extends SimpleProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
