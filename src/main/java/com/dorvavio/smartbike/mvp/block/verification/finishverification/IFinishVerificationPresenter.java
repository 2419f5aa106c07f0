/*
 * Presenter contract for the final verification page, adding nothing beyond the base presenter.
 */
package com.dorvavio.smartbike.mvp.block.verification.finishverification;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IFinishVerificationPresenter extends ICustomBasePresenter<IFinishVerificationView> {
}
