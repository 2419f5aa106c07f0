/*
 * Problem-list presenter contract, combining the base presenter with the refresh-and-load list
 * presenter interface.
 */
package com.dorvavio.smartbike.mvp.block.feedback.problem;

import com.xq.customfaster.base.base.ICustomBasePresenter;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

public interface IProblemPresenter extends ICustomBasePresenter<IProblemView>, IBaseRefreshLoadListPresenter<IProblemView> {
}
