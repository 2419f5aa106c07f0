/*
 * Stand-in for the maker's fasterdialog library (not served): loads a picture into a dialog.
 */
package com.xq.fasterdialog.base;

import android.content.Context;
import android.widget.ImageView;

public interface DialogImageLoder {

    void loadImage(Context context, ImageView imageView, String picPath, Object... objects);
}
