/*
 * View contract for consume history, joining the base view and refresh/load list view contracts,
 * both typed on IConsumeHistoryPresenter.
 */
package com.dorvavio.smartbike.mvp.block.detail.consumehistory;

import com.xq.customfaster.base.base.ICustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;

public interface IConsumeHistoryView extends ICustomBaseView<IConsumeHistoryPresenter>, IBaseRefreshLoadListView<IConsumeHistoryPresenter> {
}
