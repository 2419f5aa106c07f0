/*
 * Robolectric tests of the paged lists on the detail, ride history and credit screens. Each test
 * signs in a server user and waits for the RecyclerView adapter under a view to reach a row count.
 * It drives paging by scrolling or by faked finger drags, and uses the server's call log to check
 * how many pages were requested.
 */
package com.dorvavio.smartbike;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorvavio.smartbike.mvp.block.bikehistory.BikeHistoryActivity;
import com.dorvavio.smartbike.mvp.block.credit.credit.CreditActivity;
import com.dorvavio.smartbike.mvp.block.detail.detail.DetailActivity;
import com.dorvavio.smartbike.widget.view.ColorArcProgressBar;
import com.xq.customfaster.common.webview.WebViewActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The paged histories.
 */
public class ListsTest extends AppTest {

    /**
     * A finger moving dy pixels over the view, from its middle.
     */
    static void swipe(View view, float dy) {
        // All three events share one down time and are spaced 50 ms apart, and a negative dy moves
        // the finger up.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * The shown rows of the lists under root whose first text starts with prefix.
     */
    static List<String> rows(View root, String prefix) {
        List<String> rows = new ArrayList<>();
        // Every shown text under root is tested, not only the first text of each row.
        for (String text : texts(root)) {
            if (text.startsWith(prefix)) {
                rows.add(text);
            }
        }
        return rows;
    }

    static int adapterCount(View root) {
        // Uses the first view with id rv found under root.
        RecyclerView rv = root.findViewById(R.id.rv);
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void detailPagesThroughRidesAndRecharges() {
        signIn(1001);
        DetailActivity detail = (DetailActivity) launch(DetailActivity.class);
        assertTrue(texts(detail).containsAll(Arrays.asList(str(R.string.consume_detail), str(R.string.recharge_detail))));
        ViewPager pager = detail.findViewById(R.id.vp);
        View rides = pager.getChildAt(0);
        // A full first page holds 10 rides.
        host.waitFor("the first page", () -> adapterCount(rides) == 10);
        assertTrue(texts(rides).contains("单车编号 100003"));
        RecyclerView rv = rides.findViewById(R.id.rv);
        rv.scrollBy(0, 100000);
        // Scrolling to the end asks for page 2, which adds 2 rides for a total of 12.
        host.waitFor("the second page", () -> adapterCount(rides) == 12);
        rv.scrollBy(0, 100000);
        // Page 3 comes back empty, and the test waits until it has been requested exactly once.
        host.waitFor("the empty third page", () -> calls("ridelist {currentpage=3") == 1);
        host.pump();
        // A pull up followed by another scroll to the end must not ask again, so the adapter stays
        // at 12 and the server records 3 ridelist calls in all.
        swipe(rides, -300);
        rv.scrollBy(0, -500);
        rv.scrollBy(0, 100000);
        host.pump();
        assertEquals(12, adapterCount(rides));
        assertEquals(3, calls("ridelist"));

        // The recharges page is the pager's second child and shows 2 entries once loaded.
        pager.setCurrentItem(1);
        host.pump();
        View recharges = pager.getChildAt(1);
        host.waitFor("the recharges", () -> adapterCount(recharges) == 2);
        assertTrue(texts(recharges).containsAll(Arrays.asList("微信充值", "+10.0元", "支付宝充值", "+20.0元")));
    }

    @Test
    public void emptyHistoriesShowTheirEmptyViews() {
        signIn(1002);
        DetailActivity detail = (DetailActivity) launch(DetailActivity.class);
        ViewPager pager = detail.findViewById(R.id.vp);
        // iv_empty may not exist until the reply arrives, which is why the check tests for null
        // before isShown.
        host.waitFor("the empty rides", () -> pager.getChildAt(0).findViewById(R.id.iv_empty) != null
                && pager.getChildAt(0).findViewById(R.id.iv_empty).isShown());
        // While the empty view is shown, the list itself is gone.
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.rv).getVisibility());
        pager.setCurrentItem(1);
        host.waitFor("the empty recharges", () -> pager.getChildAt(1).findViewById(R.id.iv_empty) != null);

        BikeHistoryActivity history = (BikeHistoryActivity) launch(BikeHistoryActivity.class);
        host.waitFor("the empty ride history", () -> history.findViewById(R.id.iv_empty) != null
                && history.findViewById(R.id.iv_empty).isShown());
    }

    @Test
    public void bikeHistoryShowsTheRides() {
        signIn(1001);
        BikeHistoryActivity history = (BikeHistoryActivity) launch(BikeHistoryActivity.class);
        View root = history.getWindow().getDecorView();
        host.waitFor("the rides", () -> adapterCount(root) == 10);
        assertEquals("单车编号 100003", rows(root, "单车编号").get(0));
        assertTrue(texts(root).contains("2026-11-12 08:00:00"));
        assertTrue(texts(root).contains("-1.0元"));
    }

    @Test
    public void creditShowsTheValueAndItsHistory() {
        signIn(1001);
        CreditActivity credit = (CreditActivity) launch(CreditActivity.class);
        ColorArcProgressBar arc = credit.findViewById(R.id.credit_bar);
        // The arc exposes the credit value as its content description.
        assertEquals("92", arc.getContentDescription());
        View layout = credit.findViewById(R.id.refreshLoadView);
        host.waitFor("the history", () -> adapterCount(layout) == 10);
        assertTrue(texts(layout).contains("+1"));

        // A downward drag refreshes the list. header is the refresh layout's second child and is
        // gone once the refresh ends with 10 rows again.
        swipe(layout, 300);
        host.pump();
        View header = ((ViewGroup) layout).getChildAt(1);
        host.waitFor("the refresh ended", () -> header.getVisibility() == View.GONE && adapterCount(layout) == 10);
        // A drag up scrolls the history; a pull up at its end loads the next page, which drags show.
        View scroll = ((ViewGroup) layout).getChildAt(0);
        // The call count is saved so the test can show that the first upward drag loads nothing.
        int asked = calls("ridelist");
        swipe(layout, -300);
        host.pump();
        // The first drag only scrolls the inner view to its end.
        assertTrue(scroll.getScrollY() > 0 && !scroll.canScrollVertically(1));
        assertEquals(asked, calls("ridelist"));
        // At the end, a second drag loads page 2 for 12 rows, and footer, the third child, hides
        // when loading ends.
        swipe(layout, -300);
        host.waitFor("the next page", () -> adapterCount(layout) == 12);
        View footer = ((ViewGroup) layout).getChildAt(2);
        host.waitFor("the load ended", () -> footer.getVisibility() == View.GONE);
        // A third drag scrolls the new rows up, so the row with that time is on screen.
        swipe(layout, -300);
        host.pump();
        assertTrue(viewWithText(layout, "2026-11-01 08:20:00").getGlobalVisibleRect(new Rect()));

        android.support.v7.widget.Toolbar toolbar = findToolbar(credit.getWindow().getDecorView());
        toolbar.getMenu().performIdentifierAction(R.id.menu_creditProtocol, 0);
        // The credit protocol menu item opens the web page, with the operator's address in the
        // extra named url.
        assertEquals("http://app.example/share/app/credit?ownerid=12", host.waitForTop(WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    /**
     * Depth-first search that returns the first support Toolbar under view, or null if there is
     * none.
     */
    static android.support.v7.widget.Toolbar findToolbar(View view) {
        if (view instanceof android.support.v7.widget.Toolbar) {
            return (android.support.v7.widget.Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.support.v7.widget.Toolbar found = findToolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
