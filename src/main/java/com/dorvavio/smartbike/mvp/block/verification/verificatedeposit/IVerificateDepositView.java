/*
 * View contract for the deposit page, typed to its presenter interface.
 */
package com.dorvavio.smartbike.mvp.block.verification.verificatedeposit;

import com.xq.customfaster.base.base.ICustomBaseView;

public interface IVerificateDepositView extends ICustomBaseView<IVerificateDepositPresenter> {
}
