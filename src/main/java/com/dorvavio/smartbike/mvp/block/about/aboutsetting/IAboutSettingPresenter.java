/*
 * Presenter contract for the about-settings list, combining the base presenter with
 * refresh-load-list presenter behaviour for the same view.
 */
package com.dorvavio.smartbike.mvp.block.about.aboutsetting;

import com.xq.customfaster.base.base.ICustomBasePresenter;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

public interface IAboutSettingPresenter extends ICustomBasePresenter<IAboutSettingView>, IBaseRefreshLoadListPresenter<IAboutSettingView> {
}
