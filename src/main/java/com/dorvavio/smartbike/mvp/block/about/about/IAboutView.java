/*
 * View contract for the about screen; adds nothing to the base view.
 */
package com.dorvavio.smartbike.mvp.block.about.about;

import com.xq.customfaster.base.base.ICustomBaseView;

public interface IAboutView extends ICustomBaseView<IAboutPresenter> {
}
