/*
 * Base for the app's Robolectric tests. Before each test it starts a local ApiServer on a free
 * port, points the JVM's HTTPS proxy at it so the app's requests reach it, clears the event bus
 * and makes a new Host. After each test it closes the activities, cancels OkGo requests and stops
 * the server. Helpers sign a user in from the server's data, count answered calls, wait for the
 * network to go quiet, and find, read and click views by their shown text.
 */
package com.dorvavio.smartbike;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.mvp.model.DiskCacheDao;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/**
 * Each test runs the app in Robolectric against its own API stand-in, reached through the proxy
 * setting, with the host of {@link Host}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;
    protected Host host;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and getPort reports the one it chose.
        server = new ApiServer().start(0);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        // The event bus outlives a test in Robolectric's sandbox: every test starts with a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        host = new Host();
    }

    @After
    public void stopServer() {
        // Activities close first, then OkGo's pending requests are cancelled so none runs on into
        // the next test, and only then does the server stop.
        host.closeAll();
        OkGo.getInstance().cancelAll();
        server.stop();
    }

    /**
     * Stores the stand-in's user and operator settings as a logged-in app keeps them.
     */
    protected void signIn(long userId) {
        Gson gson = new Gson();
        UserinfoBean user = new UserinfoBean();
        // The Gson round trip turns the server's record into the app's bean by matching JSON field
        // names.
        user.setData(gson.fromJson(gson.toJson(server.users.get(userId)), UserinfoBean.DataBean.class));
        TradeinfoBean trade = new TradeinfoBean();
        // Every signed-in user gets the operator record with id 12.
        trade.setData(gson.fromJson(gson.toJson(server.owners.get(12L)), TradeinfoBean.DataBean.class));
        DiskCacheDao.getInstance().saveData(user);
        DiskCacheDao.getInstance().saveData(trade);
        App.initInstanceBean();
    }

    /**
     * The number of answered api calls whose name and parameters start with prefix.
     */
    protected int calls(String prefix) {
        int count = 0;
        // Holds the list's lock for the whole scan, so no other thread using the same lock can add
        // a call partway through.
        synchronized (server.calls) {
            for (String call : server.calls) {
                // For example, the prefix "ridelist" counts every page request, while "ridelist
                // {currentpage=3" counts only the requests for page 3.
                if (call.startsWith(prefix)) {
                    count++;
                }
            }
        }
        return count;
    }

    protected Activity launch(Class<? extends Activity> type) {
        return host.launch(new Intent(App.getApp(), type));
    }

    /**
     * Waits until no request is on its way and every reply has been handled.
     */
    protected void idleNetwork() {
        // Both the running count and the queued count of OkHttp's dispatcher must reach zero.
        host.waitFor("the replies", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0);
        // A final pump runs the callbacks that the last replies posted to the main looper.
        host.pump();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void waitForToast(String text) {
        host.waitFor("toast " + text, () -> text.equals(toast()));
    }

    protected static String str(int id) {
        return App.getApp().getString(id);
    }

    /**
     * The dialog shown last that is still showing, or null.
     */
    protected static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest dialog back to the oldest, skipping the ones already dismissed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * The shown texts under the view, in layout order.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped, and so are all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field contributes its hint instead, and a field with neither text nor hint
            // adds nothing.
            if (text.getText().length() > 0) {
                texts.add(text.getText().toString());
            } else if (text.getHint() != null) {
                texts.add(text.getHint().toString());
            }
        }
        // Children are visited depth first in child order, which produces the layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static View viewWithText(View root, String text) {
        // Matches the whole text exactly, and the first match in depth-first order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void click(Activity activity, String text) {
        View view = viewWithText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(activity));
        }
        // A tap lands on the innermost view that takes clicks.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // If no ancestor is clickable, the click goes to the highest view the walk reached.
        view.performClick();
    }
}
