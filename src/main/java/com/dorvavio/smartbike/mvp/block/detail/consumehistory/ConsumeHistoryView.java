/*
 * View half of the consume history screen. It gives the refresh/load list framework an adapter, a
 * vertical LinearLayoutManager and an empty-state view, and it uses the fragment_twirv layout.
 * After creation it turns on automatic load-more and starts the first refresh, and
 * ConsumeHistoryDelegate draws each row.
 */
package com.dorvavio.smartbike.mvp.block.detail.consumehistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.widget.adapter.ConsumeHistoryDelegate;
import com.xq.customfaster.base.base.CustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class ConsumeHistoryView extends CustomBaseView<IConsumeHistoryPresenter> implements IConsumeHistoryView {

    public ConsumeHistoryView(IConsumeHistoryPresenter iConsumeHistoryPresenter) {
        super(iConsumeHistoryPresenter);
    }

    /**
     * Java runs this field initializer only after the super constructor returns, so the delegate
     * is still null while CustomBaseView's constructor runs.
     */
    private IBaseRefreshLoadListView.RefreshLoadDelegate refreshLoadDelegate = new IBaseRefreshLoadListView.RefreshLoadDelegate(this) {

        @Override
        public RecyclerView.Adapter getAdapter(List datas, Object... objects) {
            // The adapter and its item delegate share the same datas list, so the rows show
            // whatever that list currently holds.
            MultiItemTypeAdapter multiItemTypeAdapter = new MultiItemTypeAdapter(getContext(), datas);
            multiItemTypeAdapter.addItemViewDelegate(new ConsumeHistoryDelegate(getContext(), datas));
            return multiItemTypeAdapter;
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {

            return new LinearLayoutManager(getContext());
        }

        @Override
        public View getEmptyView() {
            // Inflating with the RecyclerView as parent but attachToRoot false gives the empty
            // view matching layout params without adding it to the list.
            View empty = getLayoutInflater().inflate(R.layout.layout_empty, getRefreshLoadDelegate().rv, false);
            ((ImageView) empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.ic_no_normal);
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
        ((TwinklingRefreshLayout)getRefreshLoadDelegate().refreshLoadView).setAutoLoadMore(true);
        startRefresh();
    }

}
