/*
 * Tests for pushed messages and for the session. A push is sent as a JPush message-received
 * broadcast whose JSON carries a title, an image and a URL. The main screen shows the message as
 * an ad card, and a notification opens the URL in a web view. The session tests check that a token
 * the server rejects clears the user from memory and from disk, and that the user and trade info
 * saved during a splash run can be loaded back into empty singletons.
 */
package com.dorvavio.smartbike;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.mvp.block.init.InitActivity;
import com.dorvavio.smartbike.mvp.block.login.login.LoginActivity;
import com.dorvavio.smartbike.mvp.block.main.main.MainActivity;
import com.dorvavio.smartbike.mvp.model.DiskCacheDao;
import com.xq.customfaster.common.webview.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A pushed message, and the session ending or surviving a restart.
 */
public class PushSessionTest extends AppTest {

    /**
     * The same URL goes into the push payload and is expected back in both the card's web view and
     * the notification's intent.
     */
    private static final String URL = "http://www.bikeshare.example/share/app/activity";

    private static void push() {
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        // The message extra is a JSON string. The title and the URL are asserted below.
        push.putExtra("cn.jpush.android.MESSAGE", "{\"title\":\"周末骑行\",\"msg_img\":\"https://api.bikeshare.example/share/static/splash.png\",\"msg_url\":\"" + URL + "\"}");
        App.getApp().sendBroadcast(push);
    }

    @Test
    public void pushShowsTheAdCardAndANotification() {
        signIn(1001);
        MainActivity main = (MainActivity) launch(MainActivity.class);
        push();
        host.pump();
        ViewGroup ad = main.findViewById(R.id.fragment_ad);
        // The push adds exactly one card to the ad container.
        assertEquals(1, ad.getChildCount());
        ad.findViewById(R.id.iv_pic).performClick();
        assertEquals(URL, host.waitForTop(WebViewActivity.class).getIntent().getStringExtra("url"));
        host.top().finish();
        host.waitForTop(MainActivity.class);
        // The delete icon removes the card, which leaves the container with no children.
        ad.findViewById(R.id.iv_delete).performClick();
        host.pump();
        assertEquals(0, ad.getChildCount());

        NotificationManager manager = (NotificationManager) App.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is taken. Its title comes from the payload, and its
        // content intent targets the web view with the pushed URL.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("周末骑行", shadowOf(notification).getContentTitle());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(URL, open.getStringExtra("url"));
    }

    @Test
    public void pushBeforeTheMainScreenWaitsForIt() {
        signIn(1001);
        // The push is sent before main exists. The card is already there right after launch,
        // without a pump, so the message is kept until main is created.
        push();
        MainActivity main = (MainActivity) launch(MainActivity.class);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fragment_ad)).getChildCount());
    }

    @Test
    public void rejectedTokenEndsTheSession() {
        signIn(1001);
        MainActivity main = (MainActivity) launch(MainActivity.class);
        idleNetwork();
        // The server's token for user 1001 no longer matches the one the app holds, so the request
        // made after the head tap is rejected.
        server.users.get(1001L).token = "issued-to-another-device";
        main.findViewById(R.id.iv_head).performClick();
        host.waitForTop(LoginActivity.class);
        assertEquals(str(R.string.nonlocal_login), toast());
        // After the rejection, only the login screen is left. The activity list is printed if the
        // count differs.
        assertEquals(host.activities().toString(), 1, host.activities().size());
        // The user is cleared both from the in-memory singleton and from the disk cache.
        assertNull(UserinfoBean.getInstance());
        assertNull(DiskCacheDao.getInstance().loadData(UserinfoBean.class));
    }

    @Test
    public void storedUserAndTradeInfoSurviveARestart() {
        signIn(1001);
        // These server values are changed before the splash runs, so the data the splash fetches
        // and stores contains them.
        server.users.get(1001L).nickname = "重启之前";
        server.owners.get(12L).app_phone = "400-123-4567";
        launch(InitActivity.class);
        host.waitForTop(MainActivity.class);
        // Closing every screen and nulling both singletons acts as a restart. initInstanceBean
        // then has to fill them from what was stored.
        host.closeAll();
        UserinfoBean.setInstance(null);
        TradeinfoBean.setInstance(null);
        App.initInstanceBean();
        assertEquals("重启之前", UserinfoBean.getInstance().getData().getNickname());
        assertEquals("400-123-4567", TradeinfoBean.getInstance().getData().getApp_phone());
    }
}
