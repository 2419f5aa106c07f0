/*
 * View contract paired with IWalletSettingPresenter, joining the base view with a refreshable,
 * loadable list view.
 */
package com.dorvavio.smartbike.mvp.block.wallet.walletsetting;

import com.xq.customfaster.base.base.ICustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;

public interface IWalletSettingView extends
        ICustomBaseView<IWalletSettingPresenter>,
        IBaseRefreshLoadListView<IWalletSettingPresenter> {
}
