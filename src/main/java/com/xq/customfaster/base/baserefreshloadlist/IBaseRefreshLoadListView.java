/*
 * Adds a RecyclerView list to the refresh-load view. afterOnCreate finds the CustomRecyclerView
 * with id rv. initAdapter, given the presenter's shared data list, sets the layout manager, the
 * adapter and an optional empty view. refreshView and loadmoreView use rv and adapter, so they
 * work only after initAdapter, which itself must follow afterOnCreate.
 */
package com.xq.customfaster.base.baserefreshloadlist;

import android.support.v7.widget.RecyclerView;

import com.xq.customfaster.R;
import com.xq.customfaster.base.base.ICustomBaseView;
import com.xq.customfaster.base.baserefreshload.IBaseRefreshLoadView;
import com.xq.customfaster.widget.view.CustomRecyclerView;

import java.util.List;

/**
 * 分页列表的 View：布局中 id 为 rv 的 CustomRecyclerView 显示列表，列表为空时显示 getEmptyView
 */
public interface IBaseRefreshLoadListView<P extends IBaseRefreshLoadListPresenter> extends IBaseRefreshLoadView<P> {

    @Override
    RefreshLoadDelegate getRefreshLoadDelegate();

    default void initAdapter(List list, Object... objects) {
        getRefreshLoadDelegate().initAdapter(list, objects);
    }

    abstract class RefreshLoadDelegate extends IBaseRefreshLoadView.RefreshLoadDelegate {

        public CustomRecyclerView rv;
        public RecyclerView.Adapter adapter;

        public RefreshLoadDelegate(IBaseRefreshLoadListView view) {
            super(view);
        }

        public abstract RecyclerView.Adapter getAdapter(List list, Object... objects);

        public abstract RecyclerView.LayoutManager getLayoutManager();

        /**
         * @return 列表为空时显示的 View，null 为不显示
         */
        public Object getEmptyView() {
            return null;
        }

        @Override
        public void afterOnCreate() {
            super.afterOnCreate();
            rv = (CustomRecyclerView) ((ICustomBaseView) view).findViewById(R.id.rv);
        }

        public void initAdapter(List list, Object... objects) {
            rv.setLayoutManager(getLayoutManager());
            // Subclasses build the adapter over the list passed in, which is the presenter's
            // shared data list.
            adapter = getAdapter(list, objects);
            rv.setAdapter(adapter);
            Object emptyView = getEmptyView();
            if (emptyView != null) {
                rv.setEmptyView(emptyView);
            }
        }

        @Override
        public void refreshView(Object object) {
            super.refreshView(object);
            // The whole adapter is redrawn, because the presenter has already changed the shared
            // list before this call.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void loadmoreView(Object object) {
            super.loadmoreView(object);
            adapter.notifyDataSetChanged();
        }
    }
}
