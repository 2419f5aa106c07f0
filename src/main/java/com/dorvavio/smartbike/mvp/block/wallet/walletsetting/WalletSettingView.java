/*
 * Visual side of the wallet settings screen: a RecyclerView from the fragment_rv layout, laid out
 * as a vertical list. Every row is rendered through one SettingDelegate. The presenter is handed
 * in at construction, and the adapter and layout manager hooks are exposed through
 * getRefreshLoadDelegate.
 */
package com.dorvavio.smartbike.mvp.block.wallet.walletsetting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.widget.adapter.SettingDelegate;
import com.xq.customfaster.base.base.CustomBaseView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class WalletSettingView extends CustomBaseView<IWalletSettingPresenter>
        implements IWalletSettingView {

    private RefreshLoadDelegate refreshLoadDelegate = new RefreshLoadDelegate(this) {
        @Override
        public RecyclerView.Adapter getAdapter(List datas, Object... params) {
            // The multi-type adapter gets a single item delegate, so each entry in datas is drawn
            // as a setting row.
            MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(this.getContext(),datas);
            adapter.addItemViewDelegate(new SettingDelegate(this.getContext(),datas));
            return adapter;
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            return new LinearLayoutManager(this.getContext());
        }
    };

    public WalletSettingView(IWalletSettingPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    public RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

}
