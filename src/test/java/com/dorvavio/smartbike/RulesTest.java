/*
 * Checks two rules the app depends on. A ComponentEvent posted on the default EventBus is acted on
 * only by the class it names. A BaseCallback calls operateSuccess only for a reply that carries
 * data, and always calls onFinish. The handled list records what the callback reached: a bean for
 * each success, followed by the string "finish".
 */
package com.dorvavio.smartbike;

import android.view.ViewGroup;

import com.dorvavio.smartbike.bean.httpbean.RidestateBean;
import com.dorvavio.smartbike.mvp.block.main.main.MainActivity;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseCallback;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.customfaster.util.event.ComponentEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The rules the jobs rest on: events go only to the class they name, and the reply rules of the
 * http callbacks.
 */
public class RulesTest extends AppTest {

    @Test
    public void componentEventReachesOnlyTheClassItNames() {
        signIn(1001);
        MainActivity main = (MainActivity) launch(MainActivity.class);
        // The event carries main's show-ad action and an empty bundle but names RulesTest as the
        // target, so main must leave its ad container empty.
        EventBus.getDefault().post(new ComponentEvent(RulesTest.class.getName(), MainActivity.EVENT_SHOWAD,
                new BundleUtil.Builder().build()));
        host.pump();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.fragment_ad)).getChildCount());
    }

    /**
     * JUnit creates a new test instance for each test method, so the list starts empty in every
     * test.
     */
    private final List<Object> handled = new ArrayList<>();

    private BaseCallback<RidestateBean> ridestate() {
        return new BaseCallback<RidestateBean>(RidestateBean.class) {
            @Override
            public void operateSuccess(RidestateBean bean) {
                handled.add(bean);
            }

            @Override
            public void onFinish() {
                // super.onFinish runs first, so the base callback has finished its own handling
                // before the finish marker is added.
                super.onFinish();
                handled.add("finish");
            }
        };
    }

    @Test
    public void replyWithoutDataIsNotHandled() {
        signIn(1001);
        HttpDao.getInstance().ridestate(ridestate());
        host.waitFor("the reply", () -> handled.contains("finish"));
        // Only the finish marker is in the list, so operateSuccess was not called for a reply that
        // has no data.
        assertEquals(1, handled.size());
    }

    @Test
    public void unreachableServerGivesTheNetworkErrorToast() {
        signIn(1001);
        // With the server stopped the request fails. The finish marker is still added, no bean is,
        // and the network-error toast appears.
        server.stop();
        HttpDao.getInstance().ridestate(ridestate());
        host.waitFor("the failure", () -> handled.contains("finish"));
        assertEquals(1, handled.size());
        assertEquals(str(R.string.net_erro), toast());
    }
}
