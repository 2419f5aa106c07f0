/*
 * Presenter contract for the verification screen, adding no methods beyond its base.
 */
package com.dorvavio.smartbike.mvp.block.verification.verification;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IVerificationPresenter extends ICustomBasePresenter<IVerificationView> {
}
