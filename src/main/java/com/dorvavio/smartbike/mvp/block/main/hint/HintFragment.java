/*
 * Drives a one-line hint card whose text and tap action follow the user's scan-check state. The
 * card is redrawn on each user-info change and can be clicked through a component event.
 */
package com.dorvavio.smartbike.mvp.block.main.hint;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.util.event.UserInfoChangedEvent;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.customfaster.base.base.CustomBaseFragment;
import com.xq.customfaster.util.event.ComponentEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HintFragment extends CustomBaseFragment<IHintView> implements IHintPresenter {
    /**
     * Unique control id; a component event carrying it triggers a tap on the card.
     */
    public static final int EVENT_CLICKVIEW = IDUtils.getId();

    @Override
    protected IHintView createBindView() {
        return new HintView(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // Called directly so the initial state is drawn without waiting for a broadcast.
        onUserInfoChangedEvent(new UserInfoChangedEvent());
    }

    @Override
    protected void onComponentEvent(ComponentEvent event) {
        if (event.getDestCommunicator().getControl() == EVENT_CLICKVIEW) {
            view.clickView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangedEvent(UserInfoChangedEvent userInfoChangedEvent) {
        // Re-reads the check type from BaseMerchant each time and ignores the event's contents.
        view.inittv_title(BaseMerchant.getSomeoneMerchantBean().getScanCheckedType());
    }
}
