/*
 * Presenter contract for the start screen; it adds no methods to the base contract.
 */
package com.dorvavio.smartbike.mvp.block.init;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IInitPresenter extends ICustomBasePresenter<IInitView> {
}
