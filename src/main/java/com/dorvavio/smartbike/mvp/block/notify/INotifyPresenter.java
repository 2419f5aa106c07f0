package com.dorvavio.smartbike.mvp.block.notify;

import com.xq.customfaster.base.base.ICustomBasePresenter;

/**
 * Function:    会使用到behavior进行界面数据刷新的activity
 */
public interface INotifyPresenter extends ICustomBasePresenter<INotifyView> {
}
