/*
 * Presenter contract for the ride summary; it adds nothing to the base presenter contract.
 */
package com.dorvavio.smartbike.mvp.block.finishbiking;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IFinishBikingPresenter extends ICustomBasePresenter<IFinishBikingView> {
}
