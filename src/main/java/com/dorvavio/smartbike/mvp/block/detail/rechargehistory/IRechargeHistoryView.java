/*
 * View contract for recharge history, joining the base view and refresh/load list view contracts,
 * both typed on IRechargeHistoryPresenter.
 */
package com.dorvavio.smartbike.mvp.block.detail.rechargehistory;

import com.xq.customfaster.base.base.ICustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;

public interface IRechargeHistoryView extends ICustomBaseView<IRechargeHistoryPresenter>, IBaseRefreshLoadListView<IRechargeHistoryPresenter> {
}
