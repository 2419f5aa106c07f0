/*
 * View half of the recharge history screen. It gives the refresh/load list framework an adapter
 * whose rows are drawn by RechargeHistoryDelegate, a vertical LinearLayoutManager and an
 * empty-state view with a wallet image. It reuses the fragment_twirv layout, and after creation it
 * turns on automatic load-more and then starts the first refresh.
 */
package com.dorvavio.smartbike.mvp.block.detail.rechargehistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.widget.adapter.RechargeHistoryDelegate;
import com.xq.customfaster.base.base.CustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class RechargeHistoryView extends CustomBaseView<IRechargeHistoryPresenter> implements IRechargeHistoryView {

    public RechargeHistoryView(IRechargeHistoryPresenter iRechargeHistoryPresenter) {
        super(iRechargeHistoryPresenter);
    }

    /**
     * This initializer runs only after the super constructor has returned, so the field is null
     * while CustomBaseView's constructor executes.
     */
    private IBaseRefreshLoadListView.RefreshLoadDelegate refreshLoadDelegate = new IBaseRefreshLoadListView.RefreshLoadDelegate(this) {

        @Override
        public RecyclerView.Adapter getAdapter(List datas, Object... objects) {

            // The adapter and RechargeHistoryDelegate are built on the same datas list, so both
            // see the same rows.
            MultiItemTypeAdapter multiItemTypeAdapter = new MultiItemTypeAdapter(getContext(), datas);
            multiItemTypeAdapter.addItemViewDelegate(new RechargeHistoryDelegate(getContext(), datas));
            return multiItemTypeAdapter;
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {

            return new LinearLayoutManager(getContext());
        }

        @Override
        public View getEmptyView() {
            // The RecyclerView is passed as parent only to supply layout params. Because
            // attachToRoot is false, the inflated empty view is returned without being added to
            // it.
            View empty = getLayoutInflater().inflate(R.layout.layout_empty, getRefreshLoadDelegate().rv, false);
            ((ImageView) empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.ic_no_wallet);
            return empty;

        }

    };

    @Override
    public IBaseRefreshLoadListView.RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_twirv;
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        ((TwinklingRefreshLayout) getRefreshLoadDelegate().refreshLoadView).setAutoLoadMore(true);
        startRefresh();
    }
}
