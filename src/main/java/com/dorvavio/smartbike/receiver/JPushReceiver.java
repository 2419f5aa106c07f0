/*
 * Handles push SDK broadcasts by comparing the intent action with fixed action strings. For a
 * custom message it parses the JSON payload with Gson into a JpushBean, posts it as a sticky event
 * addressed to MainActivity, then shows a notification whose tap opens WebViewActivity at the
 * bean's message URL. The other known actions only log. printBundle renders every extra for the
 * first log line, and any exception in onReceive is caught and dropped.
 */
package com.dorvavio.smartbike.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.JpushBean;
import com.dorvavio.smartbike.mvp.block.main.main.MainActivity;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.customfaster.common.webview.WebViewActivity;
import com.xq.customfaster.util.event.ComponentEvent;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs for every action and reads the bundle's keys, so an intent without
            // extras throws here and the catch ends handling with nothing done.
            Log.d(TAG, "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[JPushReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                String s = bundle.getString("cn.jpush.android.MESSAGE");//json
                Gson gson = new Gson();
                // fromJson throws on malformed JSON and returns null for a null message; in the
                // null case the event below is still posted, then bean.getMsg_url() throws into
                // the silent catch.
                JpushBean bean = gson.fromJson(s, JpushBean.class);
                // Sticky, so MainActivity gets the bean under EVENT_SHOWAD even if it subscribes
                // after this broadcast; the event is posted before the notification is built.
                EventBus.getDefault().postSticky(new ComponentEvent(MainActivity.class.getName(), MainActivity.EVENT_SHOWAD, new BundleUtil.Builder()
                        .putSerializable("data", bean).build()));

                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                //点击通知以后的行为--打开一个网页
                Intent intent1 = new Intent(context, WebViewActivity.class);
                intent1.putExtras(new BundleUtil.Builder().putString("url",bean.getMsg_url()).build());
                // Needed because the activity is launched from a receiver context, outside any
                // task.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // FLAG_ONE_SHOT lets the tap fire once; this request code and the notification id
                // below come from separate IDUtils.getId() calls.
                PendingIntent pi = PendingIntent.getActivity(context, IDUtils.getId() , intent1, PendingIntent.FLAG_ONE_SHOT);
                // Only a title is set; setAutoCancel dismisses the notification once tapped.
                Notification build = new NotificationCompat.Builder(context)
                        .setContentTitle(bean.getTitle())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)//添加通知属性-设置
                        .setContentIntent(pi)//点击通知以后的行为
                        .setAutoCancel(true)
                        .build();

                //发送通知
                manager.notify(IDUtils.getId(), build);


            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知");
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知的ID: " + notificationId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[JPushReceiver] 用户点击打开了通知");

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Read from the intent itself, defaulting to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }



    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key uses the getter matching its stored type: the notification id as int, the
        // connection flag as boolean, every other key as String.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extra adds no line, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key becomes its own line; an extra of {"a":"1","b":"2"}
                    // adds two lines ending in [a - 1] and [b - 2].
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON only logs; lines already appended and the remaining keys are
                    // kept.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
