/*
 * View contract for the wallet screen, redrawn from a user-info snapshot.
 */
package com.dorvavio.smartbike.mvp.block.wallet.wallet;

import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.xq.customfaster.base.base.ICustomBaseView;

public interface IWalletView extends ICustomBaseView<IWalletPresenter> {
    void refreshUserinfo(UserinfoBean userinfoBean);
}
