/*
 * Loads the ride history one page at a time. The bound BikeHistoryView shows the list, and this
 * presenter's delegate requests each page from HttpDao and hands the reply to a callback tied to
 * this activity.
 */
package com.dorvavio.smartbike.mvp.block.bikehistory;

import com.dorvavio.smartbike.bean.httpbean.RidelistBean;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseRefreshLoadCallback;
import com.xq.customfaster.base.base.CustomBaseActivity;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

/**
 * 骑行历史
 */

public class BikeHistoryActivity extends CustomBaseActivity<IBikeHistoryView> implements IBikeHistoryPresenter {
    @Override
    protected IBikeHistoryView createBindView() {
        return new BikeHistoryView(this);
    }

    @Override
    public IBaseRefreshLoadListPresenter.RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    private IBaseRefreshLoadListPresenter.RefreshLoadDelegate refreshLoadDelegate = new IBaseRefreshLoadListPresenter.RefreshLoadDelegate(this) {
        @Override
        public void refreshLoad(boolean refresh, int page, Object... addParams) {
            // The page number goes to ridelist as a string. The callback parses RidelistBean
            // replies on behalf of this activity.
            HttpDao.getInstance().ridelist(page + "", new BaseRefreshLoadCallback(RidelistBean.class, BikeHistoryActivity.this));
        }
    };
}
