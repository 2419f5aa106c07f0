package com.dorvavio.smartbike.mvp.block.bikehistory;

import com.xq.customfaster.base.base.ICustomBasePresenter;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

/**
 * 骑行历史Presenter,泛型为Activity绑定的View,这样可以通过getBindView调用View中的方法
 */

public interface IBikeHistoryPresenter extends ICustomBasePresenter<IBikeHistoryView>,IBaseRefreshLoadListPresenter<IBikeHistoryView> {

}
