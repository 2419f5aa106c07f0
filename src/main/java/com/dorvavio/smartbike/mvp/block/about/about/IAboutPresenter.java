/*
 * Presenter contract for the about screen; adds nothing to the base presenter.
 */
package com.dorvavio.smartbike.mvp.block.about.about;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IAboutPresenter extends ICustomBasePresenter<IAboutView> {
}
