/*
 * View contract that joins the base view with the refresh/load list view, both typed to
 * IRechargeMoneyPresenter.
 */
package com.dorvavio.smartbike.mvp.block.recharge.rechargemoney;

import com.xq.customfaster.base.base.ICustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;

public interface IRechargeMoneyView extends ICustomBaseView<IRechargeMoneyPresenter>, IBaseRefreshLoadListView<IRechargeMoneyPresenter> {
}
