/*
 * Stand-in for the maker's fasterdialog library (not served): a spinner with title and text.
 */
package com.xq.fasterdialog.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.xq.fasterdialog.base.BaseDialog;

public class SimpleProgressDialog extends BaseDialog<SimpleProgressDialog> {

    public SimpleProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected View getCustomView() {
        return new ProgressBar(context);
    }
}
