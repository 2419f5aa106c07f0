package com.dorvavio.smartbike.mvp.block.bikehistory;

import com.xq.customfaster.base.base.ICustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;

/**
 * 骑行历史View
 */

public interface IBikeHistoryView extends ICustomBaseView<IBikeHistoryPresenter>,IBaseRefreshLoadListView<IBikeHistoryPresenter> {

}
