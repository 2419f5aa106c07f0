/*
 * Presenter for the settings list embedded in the user info screen. It reads a ComponentEvent from
 * its arguments and fills the list from local BaseMerchant data on the first refresh. When it
 * receives a component event, it puts the result into a fresh UserinfoBean inside that stored
 * event and posts it on the EventBus.
 */
package com.dorvavio.smartbike.mvp.block.userinfo.userinfosetting;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.customfaster.base.base.CustomBaseFragment;
import com.xq.customfaster.util.event.ComponentEvent;

import org.greenrobot.eventbus.EventBus;

public class UserinfoSettingFragment extends CustomBaseFragment<IUserinfoSettingView> implements IUserinfoSettingPresenter{

    /**
     * Only events carrying this control id set a nickname in onComponentEvent.
     */
    public static final int EVENT_INPUTNAME = IDUtils.getId();

    @Override
    protected IUserinfoSettingView createBindView() {
        return new UserinfoSettingView(this);
    }
    private ComponentEvent event_editUser;
    @Override
    protected void resolveBundle(Bundle bundle) {
        super.resolveBundle(bundle);
        // This is the event UserinfoView stored under "data"; onComponentEvent reuses this one
        // object for every post.
        event_editUser = bundle.getParcelable("data");
    }
    RefreshLoadDelegate refreshLoadDelegate = new RefreshLoadDelegate(this) {
        @Override
        public void refreshLoad(boolean isrefresh, int enent, Object... msg) {
            // Only refresh is handled; load-more requests leave the list as it is.
            if (isrefresh){
                refreshLoadData(true, BaseMerchant.getSomeoneMerchantBean().getUserinfoSettingList());
            }
        }
    };

    @Override
    public RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    // Wraps the edited value into a UserinfoBean and forwards it to the user info screen
    @Override
    protected void onComponentEvent(ComponentEvent event) {
        UserinfoBean ub = new UserinfoBean();
        UserinfoBean.DataBean data = new UserinfoBean.DataBean();
        ub.setData(data);
        // The bundle is set before the control check, so an event with another control still posts
        // a bean whose DataBean has no nickname assigned.
        event_editUser.setBundle(new BundleUtil.Builder().putSerializable("data",ub).build());
        if (event.getDestCommunicator().getControl() == EVENT_INPUTNAME){
            data.setNickname(event.getBundle().getString("result"));
        }
        EventBus.getDefault().post(event_editUser);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        startRefresh();
    }
}
