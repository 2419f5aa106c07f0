/*
 * Presenter for the recharge history list. It binds a RechargeHistoryView, and for each page the
 * list framework asks for, it requests the recharge list from HttpDao. It follows the same pattern
 * as the consume history fragment but uses a different request and response type.
 */
package com.dorvavio.smartbike.mvp.block.detail.rechargehistory;

import com.dorvavio.smartbike.bean.httpbean.RechargelistBean;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseRefreshLoadCallback;
import com.xq.customfaster.base.base.CustomBaseFragment;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

public class RechargeHistoryFragment extends CustomBaseFragment<IRechargeHistoryView> implements IRechargeHistoryPresenter {
    private IBaseRefreshLoadListPresenter.RefreshLoadDelegate refreshLoadDelegate = new IBaseRefreshLoadListPresenter.RefreshLoadDelegate<IRechargeHistoryView>(this) {
        @Override
        public void refreshLoad(boolean refresh, int lastpage, Object... objects) {
            // The page number is sent as a string, so 1 becomes "1". RechargelistBean.class and
            // this fragment are handed to the callback.
            HttpDao.getInstance().rechargelist(lastpage + "", new BaseRefreshLoadCallback<RechargelistBean>(RechargelistBean.class, RechargeHistoryFragment.this));

        }
    };

    @Override
    public IBaseRefreshLoadListPresenter.RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    @Override
    protected IRechargeHistoryView createBindView() {
        return new RechargeHistoryView(this);
    }
}
