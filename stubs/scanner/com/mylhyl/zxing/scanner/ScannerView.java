/*
 * Plain stand-in for the zxing scanner view: this host has no camera, so the view shows its
 * prompt text in its frame colour and never reports a scan; codes are entered by hand.
 */
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ScannerView extends FrameLayout {

    private final TextView textView;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLaserColor(int color) {
    }

    public void setLaserFrameBoundColor(int color) {
        setBackgroundColor(color & 0x40FFFFFF);
    }

    /**
     * @param textSize in sp
     */
    public void setDrawText(String text, int textSize, int textColor, boolean isBottom, int textMargin) {
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);
    }

    /**
     * No scan ever completes here.
     */
    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void toggleLight(boolean on) {
    }
}
