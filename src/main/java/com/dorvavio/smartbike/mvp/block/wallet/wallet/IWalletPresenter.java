/*
 * Presenter contract for the wallet screen, which can request a deposit refund.
 */
package com.dorvavio.smartbike.mvp.block.wallet.wallet;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IWalletPresenter extends ICustomBasePresenter<IWalletView> {
    void refund();
}
