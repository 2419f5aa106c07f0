/*
 * Presenter contract for the credit history list, combining the base presenter with the library's
 * refresh-and-load-more list presenter.
 */
package com.dorvavio.smartbike.mvp.block.credit.history;

import com.xq.customfaster.base.base.ICustomBasePresenter;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

public interface ICreditHistoryPresenter extends ICustomBasePresenter<ICreditHistoryView>, IBaseRefreshLoadListPresenter<ICreditHistoryView> {

}
