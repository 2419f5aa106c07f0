/*
 * Stand-in for TwinklingRefreshLayout (not served): the header shown while refreshing.
 */
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressLayout extends ProgressBar {

    public ProgressLayout(Context context) {
        super(context);
    }
}
