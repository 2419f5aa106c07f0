/*
 * Presenter contract for the wallet settings screen, joining the base presenter with
 * refresh-and-load list support and bound to IWalletSettingView.
 */
package com.dorvavio.smartbike.mvp.block.wallet.walletsetting;

import com.xq.customfaster.base.base.ICustomBasePresenter;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

public interface IWalletSettingPresenter extends
        ICustomBasePresenter<IWalletSettingView>,
        IBaseRefreshLoadListPresenter<IWalletSettingView>{
}
