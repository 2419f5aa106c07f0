/*
 * Fragment that acts as presenter for a list of recharge options, paired with RechargeMoneyView,
 * which builds the grid. When the fragment is created it starts a refresh. The delegate then
 * requests recharge info over HTTP and shows a loading dialog until the request finishes. If the
 * response list is null or empty, the merchant's default recharge money list is loaded in as a
 * refresh. A selection arrives as a component event. When it carries EVENT_ITEMSELECT and a
 * destination event came in the fragment bundle, the selection's bundle is copied onto that event
 * and posted on the EventBus.
 */
package com.dorvavio.smartbike.mvp.block.recharge.rechargemoney;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lzy.okgo.request.base.Request;
import com.dorvavio.smartbike.bean.httpbean.RechargeInfoBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseRefreshLoadCallback;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.customfaster.base.base.CustomBaseFragment;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;
import com.xq.customfaster.util.event.ComponentEvent;
import com.xq.fasterdialog.DialogManager;
import com.xq.fasterdialog.dialog.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RechargeMoneyFragment extends CustomBaseFragment<IRechargeMoneyView> implements IRechargeMoneyPresenter {

    @Override
    protected IRechargeMoneyView createBindView() {
        return new RechargeMoneyView(this);
    }

    /**
     * Control id assigned once per class load by IDUtils.getId(); onComponentEvent compares
     * incoming events' control against it.
     */
    public static final int EVENT_ITEMSELECT= IDUtils.getId();

    /**
     * Event to forward selections to, taken from the "data" entry of the fragment bundle; while it
     * is null, selections go nowhere.
     */
    private ComponentEvent destEvent;

    @Override
    protected void resolveBundle(Bundle bundle) {
        super.resolveBundle(bundle);
        destEvent=(ComponentEvent) bundle.getParcelable("data");
    }

    ////////////////////////////////////////////列表刷新加载////////////////////////////////////////////////////
    private IBaseRefreshLoadListPresenter.RefreshLoadDelegate refreshLoadDelegate =new IBaseRefreshLoadListPresenter.RefreshLoadDelegate<IRechargeMoneyView>(this) {
        @Override
        public void refreshLoad(final boolean refresh, int lastId, Object... other) {
            HttpDao.getInstance().rechargeinfo(new BaseRefreshLoadCallback<RechargeInfoBean>(RechargeInfoBean.class,RechargeMoneyFragment.this) {
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    // The loading dialog opens when the request starts, and onFinish closes it.
                    DialogManager.showDialog(new LoadingDialog(getContext()));
                }

                @Override
                public void operateSuccess(RechargeInfoBean rechargeInfoBean) {
                    super.operateSuccess(rechargeInfoBean);
                    // Falls back to the merchant defaults when the server sends no list or an
                    // empty one.
                    if(rechargeInfoBean.getList()==null|| rechargeInfoBean.getList().size()<1){
                        List datas= BaseMerchant.getSomeoneMerchantBean().getDefaultRechargeMoneyList();
                        // Passes true as the refresh flag no matter what refreshLoad was called
                        // with.
                        refreshLoadData(true,datas);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs when the request finishes, so the dialog opened in onStart is
                    // dismissed.
                    DialogManager.dismissDialog();
                }
            });
        }
    };



    @Override
    public IBaseRefreshLoadListPresenter.RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    //////////////////////////////////////////生命周期相关////////////////////////////////////////////

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // Loads the list as soon as the fragment is created, with no user gesture.
        startRefresh();
    }

    @Override
    protected void onComponentEvent(ComponentEvent event) {
        // Both conditions must hold: the event must be an item selection, and a destination must
        // have been given in the bundle.
        if(event.getDestCommunicator().getControl()==EVENT_ITEMSELECT&&destEvent!=null){
            // The same destEvent instance is reused, and each new selection overwrites its bundle
            // before it is posted.
            destEvent.setBundle(event.getBundle());
            EventBus.getDefault().post(destEvent);
        }
    }
}
