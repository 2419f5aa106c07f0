/*
 * Presenter contract for consume history, joining the base presenter contract and the refresh/load
 * list presenter contract, both typed on IConsumeHistoryView.
 */
package com.dorvavio.smartbike.mvp.block.detail.consumehistory;

import com.xq.customfaster.base.base.ICustomBasePresenter;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

public interface IConsumeHistoryPresenter extends ICustomBasePresenter<IConsumeHistoryView>, IBaseRefreshLoadListPresenter<IConsumeHistoryView> {
}
