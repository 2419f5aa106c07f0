/*
 * Loads remote images into ImageViews through Glide; only the user head gets fallback images.
 */
package com.dorvavio.smartbike.util.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvavio.smartbike.R;

/**
 * Image loading through Glide. An empty address shows the placeholder.
 */
public class GlideUtils {

    /**
     * loadSplash and loadNormal make the same Glide call, with no placeholder or error image.
     */
    public static void loadSplash(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadNormal(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadUserHead(Context context, String url, ImageView imageView) {
        // The launcher icon shows while loading and again if the load fails.
        Glide.with(context).load(url).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imageView);
    }
}
