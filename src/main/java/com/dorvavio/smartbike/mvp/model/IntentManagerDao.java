/*
 * Launches an activity whose class name is stored in a Bundle under the ACTIVITY key, passing the
 * whole bundle along as intent extras. The URL constructor builds such a bundle aimed at
 * WebViewActivity. setFlag can be chained before startActivity.
 */
package com.dorvavio.smartbike.mvp.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.common.webview.WebViewActivity;

/**
 * @描述: 意图导航
 */

public class IntentManagerDao {

    public static final String ACTIVITY = "activity";//通过bundle传递 需要跳转的activity

    private Context context;
    private Bundle bundle;
    /**
     * -1 means no flags; setFlags replaces the intent's flags rather than adding to them.
     */
    private int flag = -1;

    public IntentManagerDao(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    public IntentManagerDao(Context context, String url) {
        this.context = context;

        bundle = new Bundle();

        // Only text starting with "http" (which includes "https") gets a target. Any other URL
        // shows a toast and leaves the bundle empty, so startActivity then does nothing.
        if (url.startsWith("http")) {
            bundle.putString(ACTIVITY, WebViewActivity.class.getName());
            bundle.putString("url", url);
        } else {
            ToastUtils.showShort("Erro http url：" + url);
        }
    }

    public void startActivity() {

        try {
            // Without an ACTIVITY entry nothing starts; an unknown class name is caught and only
            // its stack trace is printed.
            if (bundle.getString(ACTIVITY) != null) {
                Intent intent = new Intent(context, Class.forName(bundle.getString(ACTIVITY)));
                if (flag != -1) {
                    intent.setFlags(flag);
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    public IntentManagerDao setFlag(int flag) {
        this.flag = flag;
        return this;
    }
}
