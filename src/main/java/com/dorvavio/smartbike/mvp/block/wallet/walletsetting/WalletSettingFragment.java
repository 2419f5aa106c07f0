/*
 * Presenter for the wallet settings list. It starts a refresh once creation completes and builds
 * WalletSettingView as its bound view. Its refresh callback answers with the wallet setting list
 * of BaseMerchant.getSomeoneMerchantBean().
 */
package com.dorvavio.smartbike.mvp.block.wallet.walletsetting;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.xq.customfaster.base.base.CustomBaseFragment;

public class WalletSettingFragment extends CustomBaseFragment<IWalletSettingView>
implements IWalletSettingPresenter{

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        startRefresh();
    }

    @Override
    protected IWalletSettingView createBindView() {
        return new WalletSettingView(this);
    }

    /*===============presenter回调（不要手动调用）===============*/
    private RefreshLoadDelegate refreshLoadDelegate = new RefreshLoadDelegate(this) {
        @Override
        public void refreshLoad(boolean isRefresh, int pageIndex, Object... params) {
            // Only a refresh supplies rows, so pageIndex and params go unused. A load-more call
            // with isRefresh false adds nothing.
            if(isRefresh){
                refreshLoadData(true, BaseMerchant.getSomeoneMerchantBean().getWalletSettingList());
            }
        }
    };
    @Override
    public RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }
}
