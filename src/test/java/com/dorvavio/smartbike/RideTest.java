/*
 * Tests of a ride from start to end. enterCode goes from main through the scan screen, checking
 * the flashlight toggle, and through the manual input screen, checking the empty-code toast, then
 * waits for main to return. unlockRideAndFinish follows the riding panel through two GPS fixes and
 * lets the fake server close the lock, which opens the end-of-ride screen. The sheet helpers read
 * the bottom sheet's behavior to check that it is locked during a ride and free afterwards.
 */
package com.dorvavio.smartbike;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvavio.smartbike.mvp.block.finishbiking.FinishBikingActivity;
import com.dorvavio.smartbike.mvp.block.input.InputActivity;
import com.dorvavio.smartbike.mvp.block.main.main.MainActivity;
import com.dorvavio.smartbike.mvp.block.scan.ScanActivity;
import com.dorvavio.smartbike.widget.coordinatorbehavior.BottomSheetBehavior;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Scan (by hand), unlock, ride and the end of the ride.
 */
public class RideTest extends AppTest {

    private MainActivity enterCode(String code) {
        signIn(1001);
        MainActivity main = (MainActivity) launch(MainActivity.class);
        // A fix is given before scanning, so the app has a location when the code is sent.
        MainTest.locate(39.9085, 116.3970);
        main.findViewById(R.id.iv_scan).performClick();
        ScanActivity scan = host.waitForTop(ScanActivity.class);
        assertEquals(str(R.string.flashlight_close), ((TextView) scan.findViewById(R.id.tv_light)).getText().toString());
        scan.findViewById(R.id.iv_light).performClick();
        assertEquals(str(R.string.flashlight_open), ((TextView) scan.findViewById(R.id.tv_light)).getText().toString());
        scan.findViewById(R.id.iv_input).performClick();
        InputActivity input = host.waitForTop(InputActivity.class);
        // Confirming with no code must give the complete-info toast and keep the input screen
        // open.
        input.findViewById(R.id.bt_sure).performClick();
        assertEquals(str(R.string.please_input_complete_info), toast());
        ((EditText) input.findViewById(R.id.et_code)).setText(code);
        input.findViewById(R.id.bt_sure).performClick();
        // After a code is confirmed, the scan and input screens close and main is back on top.
        host.waitForTop(MainActivity.class);
        return main;
    }

    @Test
    public void unlockRideAndFinish() {
        MainActivity main = enterCode("100001");
        host.waitFor("the unlock success dialog", () -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains(str(R.string.unlock_success)));
        host.waitFor("the riding panel", () -> "100001".equals(text(main, R.id.tv_number)));
        assertTrue(text(main, R.id.tv_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        // The fare shown when the ride starts is 1.0.
        assertEquals("1.0元", text(main, R.id.tv_money));
        // During a ride the sheet is collapsed and does not follow nested scrolls.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(main).getState());
        assertFalse(sheetFollowsScrolls(main));
        // The first fix repeats the start point and the second is 0.000899 degrees of latitude
        // further north. At about 111.2 km per degree, that is 0.000899 × 111.2 ≈ 0.0999 km, shown
        // as 0.10 km.
        MainTest.locate(39.9085, 116.3970);
        MainTest.locate(39.909399, 116.3970);
        host.waitFor("the distance of the two fixes", () -> "0.10公里".equals(text(main, R.id.tv_distance)));
        assertEquals("6.42千卡", text(main, R.id.tv_cal));

        // The server ends the ride as if the lock were closed by hand, and the call is expected to
        // return true.
        assertTrue(server.closeLock(100001));
        FinishBikingActivity finish = host.waitForTop(FinishBikingActivity.class);
        assertTrue(texts(finish).contains("消费：1.0元"));
        // The balance 24.5 is the 25.5 that WalletRechargeTest shows for user 1001, minus the 1.0
        // fare. The server's stored money must match it.
        assertTrue(texts(finish).contains("24.5元"));
        assertTrue(texts(finish).contains("0.10公里"));
        assertTrue(texts(finish).contains("6.42千卡"));
        assertEquals(24.5, server.users.get(1001L).money, 0.001);
        // After the ride the sheet takes nested scrolls again.
        host.waitFor("the sheet free again", () -> sheetFollowsScrolls(main));
    }

    @Test
    public void unknownBikeGetsTheServerHint() {
        // Code 999999 names no bike. The toast is the server's own message, and the user's state
        // stays 0.
        enterCode("999999");
        waitForToast("车辆不存在");
        assertEquals(0, server.users.get(1001L).state);
    }

    private static BottomSheetBehavior<View> sheet(MainActivity main) {
        // The behavior is read from the bottom sheet layout's parameters, so it is the same
        // instance the screen sets up.
        return BottomSheetBehavior.from((View) main.findViewById(R.id.layout_bottomSheet));
    }

    /**
     * Whether a vertical scroll inside the bottom sheet may move it.
     */
    private static boolean sheetFollowsScrolls(MainActivity main) {
        View sheet = main.findViewById(R.id.layout_bottomSheet);
        // The sheet is passed as the child, the target and the direct target, with a vertical
        // touch scroll. The return value says whether the behavior would take the scroll.
        return sheet(main).onStartNestedScroll((CoordinatorLayout) sheet.getParent(), sheet, sheet, sheet,
                ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
