/*
 * Loads the user's paged ride history through HttpDao.ridelist and feeds it to CreditHistoryView
 * through the refresh-load delegate. It starts a refresh when created, and again whenever a
 * ComponentEvent with EVENT_REFRESH arrives; EVENT_LOADMORE starts a load-more. When each request
 * finishes, it posts back one of two events taken from its arguments, so the host can close its
 * own indicator.
 */
package com.dorvavio.smartbike.mvp.block.credit.history;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.bean.httpbean.RidelistBean;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseRefreshLoadCallback;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.customfaster.base.base.CustomBaseFragment;
import com.xq.customfaster.util.event.ComponentEvent;

import org.greenrobot.eventbus.EventBus;

public class CreditHistoryFragment extends CustomBaseFragment<ICreditHistoryView> implements ICreditHistoryPresenter {

    public static final String KEY_REFRESH = "refresh";
    public static final String KEY_LOADMORE = "loadmore";
    public static final int EVENT_REFRESH = IDUtils.getId();
    public static final int EVENT_LOADMORE = IDUtils.getId();

    /**
     * These reply events are read from the arguments in resolveBundle. They carry the sender's own
     * control codes, so this class never needs to know its host.
     */
    private ComponentEvent event_refresh;
    private ComponentEvent event_loadmore;

    private RefreshLoadDelegate refreshLoadDelegate = new RefreshLoadDelegate(this) {
        @Override
        public void refreshLoad(final boolean isRefresh, int page, Object... objects) {
            // The page number is sent as a string. BaseRefreshLoadCallback is bound to this
            // fragment and parses responses as RidelistBean.
            HttpDao.getInstance().ridelist("" + page, new BaseRefreshLoadCallback<RidelistBean>(RidelistBean.class, CreditHistoryFragment.this) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish runs for both refresh and load-more requests, so isRefresh decides
                    // which reply is posted.
                    if (isRefresh) {
                        EventBus.getDefault().post(event_refresh);
                    } else {
                        EventBus.getDefault().post(event_loadmore);
                    }
                }
            });
        }
    };

    @Override
    protected ICreditHistoryView createBindView() {
        return new CreditHistoryView(this);
    }

    @Override
    protected void resolveBundle(Bundle bundle) {
        super.resolveBundle(bundle);
        // The arguments must hold both keys, because these fields are posted as-is when a request
        // finishes.
        this.event_refresh = bundle.getParcelable(KEY_REFRESH);
        this.event_loadmore = bundle.getParcelable(KEY_LOADMORE);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // Starts the first page load as soon as the fragment is created, without waiting for a
        // pull.
        startRefresh();
    }

    @Override
    protected void onComponentEvent(ComponentEvent event) {
        if (event.getDestCommunicator().getControl() == EVENT_REFRESH) {
            startRefresh();
        } else if (event.getDestCommunicator().getControl() == EVENT_LOADMORE) {
            startLoadmore();
        }
    }

    @Override
    public RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }
}
