/*
 * Shows the credit history list in a RecyclerView laid out by fragment_rv. It supplies the
 * presenter's refresh-load machinery with a vertical linear layout, a CrieditHistoryAdapter over
 * the loaded list, and an empty-state view.
 */
package com.dorvavio.smartbike.mvp.block.credit.history;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.widget.adapter.CrieditHistoryAdapter;
import com.xq.customfaster.base.base.CustomBaseView;

import java.util.List;

public class CreditHistoryView extends CustomBaseView<ICreditHistoryPresenter> implements ICreditHistoryView {
    public CreditHistoryView(ICreditHistoryPresenter presenter) {
        super(presenter);
    }

    private RefreshLoadDelegate refreshLoadDelegate = new RefreshLoadDelegate(this) {
        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            return new LinearLayoutManager(getContext());
        }

        @Override
        public RecyclerView.Adapter getAdapter(List list, Object... objects) {
            return new CrieditHistoryAdapter(getContext(), list);
        }

        @Override
        public View getEmptyView() {
            // The RecyclerView is passed as parent only for layout parameters. False leaves
            // attaching the view to the delegate.
            View view = getLayoutInflater().inflate(R.layout.layout_empty, CreditHistoryView.this.getRefreshLoadDelegate().rv, false);
            ((ImageView) view.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.ic_no_normal);
            return view;
        }
    };

    @Override
    public RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rv;
    }
}
