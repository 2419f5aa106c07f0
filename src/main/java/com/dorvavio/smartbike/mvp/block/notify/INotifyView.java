/*
 * View contract for the notification screen: refreshData fills the screen from a title, content
 * and number behavior.
 */
package com.dorvavio.smartbike.mvp.block.notify;

import com.xq.androidfaster.bean.behavior.NumberContentTitleBehavior;
import com.xq.customfaster.base.base.ICustomBaseView;

/**
 * Function:    会使用到behavior进行界面数据刷新的activity
 */
public interface INotifyView extends ICustomBaseView<INotifyPresenter> {
    void refreshData(NumberContentTitleBehavior b);
}
