/*
 * Shows the problem types as a list and relays the user's selection to the screen that created the
 * fragment. The target is the ComponentEvent read from the arguments. When an item-select event
 * arrives, its bundle is copied into that event, which is then posted on the default EventBus. The
 * list is filled from merchant data when the refresh starts after creation.
 */
package com.dorvavio.smartbike.mvp.block.feedback.problem;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.customfaster.base.base.CustomBaseFragment;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;
import com.xq.customfaster.util.event.ComponentEvent;

import org.greenrobot.eventbus.EventBus;

public class ProblemFragment extends CustomBaseFragment<IProblemView> implements IProblemPresenter {

    public static final int EVENT_ITEMSELECT = IDUtils.getId();
    private ComponentEvent destEvent;
    private IBaseRefreshLoadListPresenter.RefreshLoadDelegate refreshLoadDelegate = new IBaseRefreshLoadListPresenter.RefreshLoadDelegate(this) {

        @Override
        public void refreshLoad(boolean isRefresh, int page, Object... objs) {
            // Only a refresh fills the list. Load-more requests get no data, because the whole
            // list arrives at once.
            if (isRefresh) {
                refreshLoadData(true, BaseMerchant.getSomeoneMerchantBean().getProblemList());
            }
        }
    };

    @Override
    protected IProblemView createBindView() {
        return new ProblemView(this);
    }

    @Override
    protected void resolveBundle(Bundle bundle) {
        super.resolveBundle(bundle);
        destEvent = bundle.getParcelable("data");
    }

    @Override
    public IBaseRefreshLoadListPresenter.RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    @Override
    protected void onComponentEvent(ComponentEvent event) {
        if (event.getDestCommunicator().getControl() == EVENT_ITEMSELECT) {
            // Without a "data" argument, selections are dropped instead of forwarded.
            if (null != destEvent) {
                destEvent.setBundle(event.getBundle());
                EventBus.getDefault().post(destEvent);
            }
        }
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        startRefresh();
    }
}
