/*
 * Sets up the ride history screen for BikeHistoryActivity with a toolbar, a refresh layout with
 * automatic load-more, and a vertical list. Building the screen starts a refresh at once, and the
 * delegate supplies the adapter, the layout manager and an empty-state view for the list.
 */
package com.dorvavio.smartbike.mvp.block.bikehistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.widget.adapter.BikeHistoryAdapter;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.customfaster.base.base.CustomBaseView;

import java.util.List;

/**
 * 骑行历史View
 */
@TopContainer
public class BikeHistoryView extends CustomBaseView<IBikeHistoryPresenter> implements IBikeHistoryView {
    public BikeHistoryView(IBikeHistoryPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wholetwirv;
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        initToolbar(getString(R.string.ride_history));
        ((TwinklingRefreshLayout)getRefreshLoadDelegate().refreshLoadView).setAutoLoadMore(true);
        // This runs after the toolbar and load-more setup, so the first page is requested as soon
        // as the screen is built.
        startRefresh();
    }

    @Override
    public RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    private RefreshLoadDelegate refreshLoadDelegate = new RefreshLoadDelegate(this){
        @Override
        public RecyclerView.Adapter getAdapter(List dataList, Object... params) {
            return new BikeHistoryAdapter(getContext(),dataList);
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            return new LinearLayoutManager(getContext());
        }

        @Override
        public Object getEmptyView() {
            // The view is inflated against rv without being attached, so rv's layout params apply.
            // The default empty image is replaced with the no-rides picture.
            View view = getLayoutInflater().inflate(R.layout.layout_empty,rv,false);
            ((ImageView) view.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.ic_no_biking);
            return view;
        }
    };
}
