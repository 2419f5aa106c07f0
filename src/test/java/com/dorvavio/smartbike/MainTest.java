/*
 * Robolectric tests of the main screen: each test sets fields of the fake server's owner 12 or its
 * users, then signs in and opens MainActivity, because the screen reads that data as it loads. The
 * tests cover the drawer's menu targets, bike markers placed from a simulated GPS fix, the hint
 * card chosen by the owner's check flags, the update dialog and the first back press. The static
 * helpers locate and markers are also used by RideTest. Each test waits with host.waitFor until
 * the asynchronous replies have changed the screen.
 */
package com.dorvavio.smartbike;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.dorvavio.smartbike.bean.httpbean.BikemapBean;
import com.dorvavio.smartbike.mvp.block.about.about.AboutActivity;
import com.dorvavio.smartbike.mvp.block.bikehistory.BikeHistoryActivity;
import com.dorvavio.smartbike.mvp.block.credit.credit.CreditActivity;
import com.dorvavio.smartbike.mvp.block.invite.InviteActivity;
import com.dorvavio.smartbike.mvp.block.main.main.MainActivity;
import com.dorvavio.smartbike.mvp.block.verification.verification.VerificationActivity;
import com.dorvavio.smartbike.mvp.block.wallet.wallet.WalletActivity;
import com.xq.customfaster.common.webview.WebViewActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen.
 */
public class MainTest extends AppTest {

    /**
     * A GPS fix, given after the 2 s the app asks between fixes.
     */
    static void locate(double lat, double lon) {
        // Idling the main looper for 3 s, which is past the 2 s interval, means each call counts
        // as a new fix, including two calls made back to back as RideTest does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // The small accuracy value and the current wall-clock and elapsed-realtime stamps make the
        // fix precise and current at the moment it is given.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) App.getApp().getSystemService(Context.LOCATION_SERVICE);
        // The shadow hands the fix to the listeners registered with the system LocationManager, so
        // the app gets it as it would get a real update.
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * The icons of the bike markers on the map.
     */
    static List<View> markers(MainActivity main) {
        // A marker is a map child whose tag is a Marker carrying a bike list bean; other children
        // are skipped. The result is empty when no bike is drawn yet.
        List<View> markers = new ArrayList<>();
        MapView map = main.findViewById(R.id.mapView);
        for (int i = 0; i < map.getChildCount(); i++) {
            View child = map.getChildAt(i);
            if (child.getTag() instanceof Marker && ((Marker) child.getTag()).getObject() instanceof BikemapBean.DataBean.ListBean) {
                markers.add(child);
            }
        }
        return markers;
    }

    /**
     * Signing in must come before the launch so the screen starts with a user. pump lets queued
     * work run once before the caller looks at the screen.
     */
    private MainActivity openMain(long userId) {
        signIn(userId);
        MainActivity main = (MainActivity) launch(MainActivity.class);
        host.pump();
        return main;
    }

    @Test
    public void drawerShowsTheUserAndOpensItsScreens() {
        MainActivity main = openMain(1001);
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("老骑手", name.getText().toString());
        NavigationView nav = main.findViewById(R.id.nav);
        // The two arrays are parallel: the menu item at index i must open the screen at index i.
        int[] items = {R.id.menu_wallet, R.id.menu_invite, R.id.menu_credit, R.id.menu_bikehistory, R.id.menu_about};
        Class[] screens = {WalletActivity.class, InviteActivity.class, CreditActivity.class, BikeHistoryActivity.class, AboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            // Each opened screen is finished, and the loop waits for main to be on top again, so
            // the next menu action starts from main.
            host.waitForTop(screens[i]).finish();
            host.waitForTop(MainActivity.class);
        }
        nav.getMenu().performIdentifierAction(R.id.menu_guiding, 0);
        WebViewActivity web = host.waitForTop(WebViewActivity.class);
        // The web view's URL carries owner id 12, the owner whose server fields the other tests
        // change.
        assertEquals("http://agreement-host.example/share/app/agreement?ownerid=12", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void bikesOfTheVisibleAreaBecomeMarkersAndATapShowsTheWay() {
        MainActivity main = openMain(1001);
        // A GPS fix at bike 100004's own position: the fix and the bike are both shown in GCJ-02.
        locate(31.2304, 121.4737);
        // Only the bike at the fix's own position is near enough to be drawn.
        host.waitFor("the one bike near the location", () -> markers(main).size() == 1);
        View bike = markers(main).get(0);
        MapView map = main.findViewById(R.id.mapView);
        // The asserts expect the camera to centre on the fix, so a bike at the fix sits within 2
        // pixels of the middle of the map on both axes.
        assertEquals(map.getWidth() / 2f, bike.getTranslationX(), 2);
        assertEquals(map.getHeight() / 2f, bike.getTranslationY(), 2);
        bike.performClick();
        // Tapping the bike opens an info window with two texts: the distance, which is 0.00 km
        // because bike and fix share a point, and a second text that starts with the prefix
        // checked below.
        host.waitFor("the info window", () -> texts(map).size() == 2);
        assertEquals("0.00公里", texts(map).get(0));
        assertTrue(texts(map).get(1), texts(map).get(1).startsWith("约"));
        assertNull(dialog());
    }

    @Test
    public void markerTapWithoutLocationAsksToWait() {
        MainActivity main = openMain(1001);
        // Without any fix, the map stays at its default camera, where three bikes are in view.
        host.waitFor("bikes around the default camera", () -> markers(main).size() == 3);
        markers(main).get(0).performClick();
        assertEquals(str(R.string.please_wait_locate_success), toast());
    }

    @Test
    public void hintCardFollowsTheCheckType() {
        // Owner 12 requires the admin check and user 1002 has not passed it, so the admin hint is
        // expected.
        server.owners.get(12L).check_admin = 1;
        server.users.get(1002L).check_admin = 0;
        MainActivity main = openMain(1002);
        host.waitFor("admin hint", () -> texts(main).contains(str(R.string.verificate_principal_fail) + "，" + str(R.string.please_contact_principal)));
        // While the admin hint is shown, a scan tap only gives a toast.
        main.findViewById(R.id.iv_scan).performClick();
        host.pump();
        assertEquals(str(R.string.please_contact_principal), toast());
        // Each stage finishes main and pumps, so the next openMain builds a new screen from the
        // changed server data.
        main.finish();
        host.pump();

        // With the admin check off and a deposit of 99 set for the owner, the deposit hint
        // replaces the admin hint.
        server.owners.get(12L).check_admin = 0;
        server.owners.get(12L).deposit = 99;
        MainActivity second = openMain(1002);
        host.waitFor("deposit hint", () -> texts(second).contains(str(R.string.dont_pay_deposit) + "，" + str(R.string.please_complete_verification_procedure)));
        second.finish();
        host.pump();

        server.owners.get(12L).deposit = 0;
        // With no deposit and the ID check on, the ID hint shows, and tapping it opens
        // verification.
        server.owners.get(12L).check_idcard = 1;
        MainActivity third = openMain(1002);
        host.waitFor("ID hint", () -> texts(third).contains(str(R.string.verificate_id_fail) + "，" + str(R.string.please_complete_verification_procedure)));
        click(third, str(R.string.verificate_id_fail) + "，" + str(R.string.please_complete_verification_procedure));
        host.waitForTop(VerificationActivity.class);
    }

    @Test
    public void newerVersionOffersTheDownload() {
        // A server version set higher than the app's own is expected to bring up a download dialog
        // that names that version.
        server.owners.get(12L).version = "1.2.0";
        server.owners.get(12L).down_url = "https://api.bikeshare.example/share/static/app.apk";
        openMain(1001);
        AlertDialog dialog = (AlertDialog) dialog();
        assertNotNull(dialog);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(str(R.string.app_name) + "有新版本 1.2.0，是否下载？"));
    }

    @Test
    public void firstBackAsksForASecond() {
        MainActivity main = openMain(1001);
        // A single back key-up only shows the press-again toast, and the activity must not start
        // finishing.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(str(R.string.click_again_to_exit_app), toast());
        assertTrue(!main.isFinishing());
    }
}
