/*
 * View contract for the final verification page, typed to its presenter.
 */
package com.dorvavio.smartbike.mvp.block.verification.finishverification;

import com.xq.customfaster.base.base.ICustomBaseView;

public interface IFinishVerificationView extends ICustomBaseView<IFinishVerificationPresenter> {
}
