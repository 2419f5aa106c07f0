/*
 * Plain stand-in for the push service's client: no push server is reached from here; messages
 * arrive as the broadcasts JPushReceiver handles.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }
}
