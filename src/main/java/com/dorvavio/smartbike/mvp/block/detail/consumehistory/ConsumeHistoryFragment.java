/*
 * Presenter for the ride (consume) history list. It binds a ConsumeHistoryView, and whenever the
 * list framework asks for a page, it requests the ride list for that page from HttpDao. The
 * delegate it returns is the one place where these paging requests are built.
 */
package com.dorvavio.smartbike.mvp.block.detail.consumehistory;

import com.dorvavio.smartbike.bean.httpbean.RidelistBean;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseRefreshLoadCallback;
import com.xq.customfaster.base.base.CustomBaseFragment;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

public class ConsumeHistoryFragment extends CustomBaseFragment<IConsumeHistoryView> implements IConsumeHistoryPresenter {

    private IBaseRefreshLoadListPresenter.RefreshLoadDelegate refreshLoadDelegate = new IBaseRefreshLoadListPresenter.RefreshLoadDelegate(this) {
        @Override
        public void refreshLoad(boolean refresh, int lastpage, Object... objects) {

            // lastpage becomes a string by concatenation, so page 3 is sent as "3". The callback
            // receives RidelistBean.class together with this fragment.
            HttpDao.getInstance().ridelist(lastpage+"", new BaseRefreshLoadCallback<RidelistBean>(RidelistBean.class, ConsumeHistoryFragment.this));

        }
    };

    @Override
    public IBaseRefreshLoadListPresenter.RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    @Override
    protected IConsumeHistoryView createBindView() {
        return new ConsumeHistoryView(this);
    }

}
