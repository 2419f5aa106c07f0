/*
 * View contract for the about-settings list, combining the base view with refresh-load-list view
 * behaviour tied to its presenter.
 */
package com.dorvavio.smartbike.mvp.block.about.aboutsetting;

import com.xq.customfaster.base.base.ICustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;

public interface IAboutSettingView extends ICustomBaseView<IAboutSettingPresenter>,IBaseRefreshLoadListView<IAboutSettingPresenter> {
}
