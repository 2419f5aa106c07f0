/*
 * Displays the problem list as a two-column grid. It supplies the layout manager and adapter to
 * the refresh-and-load delegate and inflates the fragment_rv layout.
 */
package com.dorvavio.smartbike.mvp.block.feedback.problem;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.widget.adapter.ProblemAdapter;
import com.xq.customfaster.base.base.CustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;

import java.util.List;

public class ProblemView extends CustomBaseView<IProblemPresenter> implements IProblemView {

    /**
     * The delegate holds this view, so it is created per instance, and getRefreshLoadDelegate
     * returns the same object each time.
     */
    private IBaseRefreshLoadListView.RefreshLoadDelegate refreshLoadDelegate = new IBaseRefreshLoadListView.RefreshLoadDelegate(this) {

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            // Creates a new two-column grid manager on each call.
            return new GridLayoutManager(getContext(), 2);
        }
        @Override
        public RecyclerView.Adapter getAdapter(List list, Object... objs) {
            // Wraps whatever list the delegate passes. Any extra objs arguments are ignored.
            return new ProblemAdapter(getContext(), list);
        }
    };

    public ProblemView(IProblemPresenter presenter) {
        super(presenter);
    }

    @Override
    public IBaseRefreshLoadListView.RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rv;
    }
}
