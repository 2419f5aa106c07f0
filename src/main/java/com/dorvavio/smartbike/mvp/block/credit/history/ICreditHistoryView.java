/*
 * View contract for the credit history list, combining the base view with the
 * refresh-and-load-more list view.
 */
package com.dorvavio.smartbike.mvp.block.credit.history;

import com.xq.customfaster.base.base.ICustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;

public interface ICreditHistoryView extends ICustomBaseView<ICreditHistoryPresenter>, IBaseRefreshLoadListView<ICreditHistoryPresenter> {

}
