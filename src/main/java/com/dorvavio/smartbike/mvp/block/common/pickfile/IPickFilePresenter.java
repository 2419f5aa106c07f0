package com.dorvavio.smartbike.mvp.block.common.pickfile;

import com.xq.customfaster.base.base.ICustomBasePresenter;
import com.xq.customfaster.base.basemedia.IBaseMediaPresenter;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

/**
 * 选择文件Presenter
 */

public interface IPickFilePresenter extends ICustomBasePresenter<IPickFileView>,IBaseRefreshLoadListPresenter<IPickFileView>,IBaseMediaPresenter<IPickFileView> {

}
