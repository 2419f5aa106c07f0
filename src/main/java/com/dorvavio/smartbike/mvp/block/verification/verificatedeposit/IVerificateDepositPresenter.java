/*
 * Deposit presenter contract that joins the base presenter with the payment presenter and adds
 * pay, which takes the chosen option's tag.
 */
package com.dorvavio.smartbike.mvp.block.verification.verificatedeposit;

import com.xq.androidfaster_pay.basepay.IBasePayPresenter;
import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IVerificateDepositPresenter extends ICustomBasePresenter<IVerificateDepositView>,IBasePayPresenter<IVerificateDepositView> {
    void pay(String searchTag);
}
