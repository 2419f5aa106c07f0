/*
 * Stand-in for the step view (not served): the step titles in a row; the steps up to the current
 * one are selected and coloured.
 */
package com.xyz.step;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FlowViewHorizontal extends LinearLayout {

    private static final int DONE = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int TODO = Color.GRAY;

    private int progress;

    public FlowViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(String[] titles) {
        removeAllViews();
        for (String title : titles) {
            TextView step = new TextView(getContext());
            step.setText(title);
            step.setGravity(Gravity.CENTER);
            addView(step, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setProgress(progress, null);
    }

    /**
     * @param progress the current step, counted from 1
     * @param titles   new titles, or null to keep them
     */
    public void setProgress(int progress, String[] titles) {
        if (titles != null) {
            setTitles(titles);
        }
        this.progress = progress;
        for (int i = 0; i < getChildCount(); i++) {
            TextView step = (TextView) getChildAt(i);
            step.setSelected(i < progress);
            step.setTextColor(i < progress ? DONE : TODO);
        }
    }
}
