/*
 * Stand-in for the maker's fasterdialog library (not served): a message with up to two buttons.
 */
package com.xq.fasterdialog.dialog;

import android.content.Context;

import com.xq.fasterdialog.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {

    public static final String SURE = "确定";
    public static final String CANCLE = "取消";

    public NormalDialog(Context context) {
        super(context);
    }

    /**
     * @param icon unused here: the dialog shows no icon
     */
    public NormalDialog setData(int icon, CharSequence title, CharSequence content,
                                CharSequence positiveText, OnDialogClickListener positiveListener,
                                CharSequence negativeText, OnDialogClickListener negativeListener) {
        return setTitle(title).setContent(content)
                .setPositiveText(positiveText).setPositiveListener(positiveListener)
                .setNegativeText(negativeText).setNegativeListener(negativeListener);
    }
}
