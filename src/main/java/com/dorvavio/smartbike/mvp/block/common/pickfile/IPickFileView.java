package com.dorvavio.smartbike.mvp.block.common.pickfile;

import com.xq.customfaster.base.base.ICustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;

/**
 * 选择文件View
 */

public interface IPickFileView extends ICustomBaseView<IPickFilePresenter>,IBaseRefreshLoadListView<IPickFilePresenter> {

}
