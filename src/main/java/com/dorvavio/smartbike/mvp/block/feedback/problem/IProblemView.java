/*
 * Problem-list view contract, combining the base view with the refresh-and-load list view
 * interface.
 */
package com.dorvavio.smartbike.mvp.block.feedback.problem;

import com.xq.customfaster.base.base.ICustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;

public interface IProblemView extends ICustomBaseView<IProblemPresenter>,IBaseRefreshLoadListView<IProblemPresenter> {
}
