/*
 * Stand-in for the maker's customview library (not served): a text view for icon glyphs. This
 * host has no icon font, so the glyphs show in the default font.
 */
package com.xq.customview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconFontTextView extends TextView {

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
