/*
 * View contract for the recharge screen; it adds no methods.
 */
package com.dorvavio.smartbike.mvp.block.recharge.recharge;

import com.xq.customfaster.base.base.ICustomBaseView;

public interface IRechargeView extends ICustomBaseView<IRechargePresenter> {

}
