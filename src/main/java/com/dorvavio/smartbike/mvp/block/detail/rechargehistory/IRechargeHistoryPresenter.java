/*
 * Presenter contract for recharge history, joining the base presenter and refresh/load list
 * presenter contracts, both typed on IRechargeHistoryView.
 */
package com.dorvavio.smartbike.mvp.block.detail.rechargehistory;

import com.xq.customfaster.base.base.ICustomBasePresenter;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

public interface IRechargeHistoryPresenter extends ICustomBasePresenter<IRechargeHistoryView>, IBaseRefreshLoadListPresenter<IRechargeHistoryView> {
}
