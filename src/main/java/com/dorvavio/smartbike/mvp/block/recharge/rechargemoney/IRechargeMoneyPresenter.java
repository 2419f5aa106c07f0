/*
 * Presenter contract that joins the base presenter with the refresh/load list presenter, both
 * typed to IRechargeMoneyView.
 */
package com.dorvavio.smartbike.mvp.block.recharge.rechargemoney;

import com.xq.customfaster.base.base.ICustomBasePresenter;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

public interface IRechargeMoneyPresenter extends ICustomBasePresenter<IRechargeMoneyView>,IBaseRefreshLoadListPresenter<IRechargeMoneyView> {
}
