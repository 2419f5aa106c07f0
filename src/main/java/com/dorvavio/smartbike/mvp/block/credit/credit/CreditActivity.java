/*
 * Presenter for the credit screen. It binds a CreditView, shows the user's credit from
 * UserinfoBean, and passes list refresh and load-more requests to CreditHistoryFragment as
 * ComponentEvents on EventBus. The fragment reports back with events carrying
 * EVENT_REFRESH_SUCCESS or EVENT_LOAD_MORE_SUCCESS, and onComponentEvent turns these into calls
 * that stop the view's refresh or load-more indicator.
 */
package com.dorvavio.smartbike.mvp.block.credit.credit;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.mvp.block.credit.history.CreditHistoryFragment;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.event.UserInfoChangedEvent;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.customfaster.base.base.CustomBaseActivity;
import com.xq.customfaster.util.event.ComponentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreditActivity extends CustomBaseActivity<ICreditView> implements ICreditPresenter {

    /**
     * CreditView puts these control codes into the fragment's arguments, and matching them in
     * onComponentEvent tells which kind of list request just finished.
     */
    public static final int EVENT_REFRESH_SUCCESS = IDUtils.getId();
    public static final int EVENT_LOAD_MORE_SUCCESS = IDUtils.getId();

    @Override
    protected ICreditView createBindView() {
        return new CreditView(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback());

        // Calling the handler directly shows the credit already held in UserinfoBean at once,
        // without waiting for an event. Later UserInfoChangedEvent posts redraw it on the main
        // thread.
        onUserInfoChangedEvent(new UserInfoChangedEvent());
    }

    @Override
    protected void onComponentEvent(ComponentEvent event) {
        if (event.getDestCommunicator().getControl() == EVENT_REFRESH_SUCCESS) {
            view.afterRefresh();
        } else if (event.getDestCommunicator().getControl() == EVENT_LOAD_MORE_SUCCESS) {
            view.afterLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangedEvent(UserInfoChangedEvent event) {
        getBindView().refreshUserinfo(UserinfoBean.getInstance());
    }

    @Override
    public void refresh() {
        EventBus.getDefault().post(new ComponentEvent(CreditHistoryFragment.class.getName(),
                CreditHistoryFragment.EVENT_REFRESH, null));
    }

    @Override
    public void loadMore() {
        EventBus.getDefault().post(new ComponentEvent(CreditHistoryFragment.class.getName(),
                CreditHistoryFragment.EVENT_LOADMORE, null));
    }
}
