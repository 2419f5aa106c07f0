/*
 * Presenter for the list on the about screen. Once created it starts a refresh, and its refresh
 * delegate answers with the current merchant's about-setting list. Row actions come back as
 * component events carrying a SettingBean, which open a mail or dial intent depending on the event
 * id. The remaining overrides only forward to the IAboutSettingPresenter defaults, which run the
 * refresh and load-more flow against the paired AboutSettingView.
 */
package com.dorvavio.smartbike.mvp.block.about.aboutsetting;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.bean.entity.SettingBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.androidfaster.util.tools.IntentUtils;
import com.xq.customfaster.base.base.CustomBaseFragment;
import com.xq.customfaster.base.baserefreshload.IBaseRefreshLoadPresenter;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;
import com.xq.customfaster.util.event.ComponentEvent;

import java.util.List;

public class AboutSettingFragment extends CustomBaseFragment<IAboutSettingView> implements IAboutSettingPresenter {

    /**
     * Ids taken from IDUtils when the class loads; onComponentEvent compares against them to
     * choose mail or dial, so that branch relies on the two values being different.
     */
    public static final int EVENT_EMAIL = IDUtils.getId();
    public static final int EVENT_PHONE = IDUtils.getId();

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // Fills the list as soon as the fragment is set up; without this call the list stays empty
        // until something else starts a refresh.
        startRefresh();
    }


    private IBaseRefreshLoadListPresenter.RefreshLoadDelegate refreshLoadDelegate = new IBaseRefreshLoadListPresenter.RefreshLoadDelegate(this) {
        @Override
        public void refreshLoad(boolean b, int i, Object... objects) {
            // Only a refresh is answered; load-more requests get no data, so the whole list
            // arrives in a single refresh.
            if (b) {
                refreshLoadData(true, BaseMerchant.getSomeoneMerchantBean().getAboutSettingList());
            }
        }
    };

    /**
     * @purpose 接收到ComponentEvent事件
     */
    @Override
    protected void onComponentEvent(ComponentEvent componentEvent) {
        Bundle bundle = componentEvent.getBundle();
        // The bean is read under the key "data"; if it is absent, the cast yields null and the
        // check below drops the event.
        SettingBean settingBean = (SettingBean) bundle.getSerializable("data");
        // Only String payloads are acted on, so rows whose data is of another type start no
        // intent.
        if (settingBean != null && settingBean.getData() instanceof String) {
            String data = (String) settingBean.getData();
            // An event whose control matches neither id falls through both branches and is
            // ignored.
            if (componentEvent.getDestCommunicator().getControl() == EVENT_EMAIL) {
                getContext().startActivity(IntentUtils.getMailIntent(data));
            } else if (componentEvent.getDestCommunicator().getControl() == EVENT_PHONE) {
                getContext().startActivity(IntentUtils.getDialIntent(data));
            }
        }
    }

    /**
     * @purpose 创建BindView
     */
    @Override
    protected IAboutSettingView createBindView() {
        return new AboutSettingView(this);
    }

    @Override
    public IBaseRefreshLoadListPresenter.RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    @Override
    public void cancleLoadmore() {
        // The overrides from here on add no behaviour and only call the interface defaults
        // explicitly.
        IAboutSettingPresenter.super.cancleLoadmore();
    }

    @Override
    public void cancleRefresh() {
        IAboutSettingPresenter.super.cancleRefresh();
    }

    @Override
    public List getDataList() {
        return IAboutSettingPresenter.super.getDataList();
    }

    @Override
    public void initAdapter() {
        IAboutSettingPresenter.super.initAdapter();
    }

    @Override
    public void loadmoring(Object... objects) {
        IAboutSettingPresenter.super.loadmoring(objects);
    }

    @Override
    public void refreshLoadData(boolean b, Object object) {
        IAboutSettingPresenter.super.refreshLoadData(b, object);
    }

    @Override
    public void refreshLoadErro() {
        IAboutSettingPresenter.super.refreshLoadErro();
    }

    @Override
    public void refreshing(Object... objects) {
        IAboutSettingPresenter.super.refreshing(objects);
    }

    @Override
    public void startLoadmore() {
        IAboutSettingPresenter.super.startLoadmore();
    }

    @Override
    public void startRefresh() {
        IAboutSettingPresenter.super.startRefresh();
    }

}
