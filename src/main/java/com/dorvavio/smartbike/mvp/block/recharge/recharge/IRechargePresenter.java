/*
 * Recharge presenter contract: the base payment flow plus pay, which takes the selected
 * payment-method value.
 */
package com.dorvavio.smartbike.mvp.block.recharge.recharge;

import com.xq.androidfaster_pay.basepay.IBasePayPresenter;
import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IRechargePresenter extends ICustomBasePresenter<IRechargeView>, IBasePayPresenter<IRechargeView> {

    void pay(String valueToPay);
}
