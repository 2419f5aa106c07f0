/*
 * Stand-in for the maker's fasterdialog library (not served): a dialog described by title,
 * content and two buttons, shown as an AlertDialog.
 */
package com.xq.fasterdialog.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

public abstract class BaseDialog<T extends BaseDialog> {

    protected final Context context;
    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence positiveText;
    protected CharSequence negativeText;
    protected OnDialogClickListener positiveListener;
    protected OnDialogClickListener negativeListener;
    protected boolean cancelable = true;
    protected long autoDismissTime;
    protected AlertDialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
    }

    /**
     * @return a view shown under the content, or null
     */
    protected View getCustomView() {
        return null;
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setTitle(CharSequence title) {
        this.title = title;
        return self();
    }

    public T setTile(CharSequence title) {
        return setTitle(title);
    }

    public T setContent(CharSequence content) {
        this.content = content;
        return self();
    }

    public T setPositiveText(CharSequence text) {
        this.positiveText = text;
        return self();
    }

    public T setNegativeText(CharSequence text) {
        this.negativeText = text;
        return self();
    }

    public T setPositiveListener(OnDialogClickListener listener) {
        this.positiveListener = listener;
        return self();
    }

    public T setNegativeListener(OnDialogClickListener listener) {
        this.negativeListener = listener;
        return self();
    }

    public T setCancel(boolean cancelable) {
        this.cancelable = cancelable;
        return self();
    }

    /**
     * The dialog closes by itself this many milliseconds after it shows.
     */
    public T setAutoDismissTime(long millis) {
        this.autoDismissTime = millis;
        return self();
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setView(getCustomView()).setCancelable(cancelable);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, click(positiveListener));
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, click(negativeListener));
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        if (autoDismissTime > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, autoDismissTime);
        }
    }

    private DialogInterface.OnClickListener click(final OnDialogClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.onClick(BaseDialog.this);
                }
            }
        };
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnDialogClickListener {

        void onClick(BaseDialog dialog);
    }
}
