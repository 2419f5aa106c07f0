/*
 * Presenter contract for the login screen; it adds no methods to the base presenter.
 */
package com.dorvavio.smartbike.mvp.block.login.login;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface ILoginPresenter extends ICustomBasePresenter<ILoginView> {
}
