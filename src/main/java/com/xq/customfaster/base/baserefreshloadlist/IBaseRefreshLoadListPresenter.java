/*
 * Keeps the paged items in one list owned by the delegate, and the view's adapter is built on that
 * same list instance. A refresh replaces the items and a load more appends them. An empty
 * load-more page turns off further loading without advancing the page.
 */
package com.xq.customfaster.base.baserefreshloadlist;

import com.xq.androidfaster.bean.behavior.ListBehavior;
import com.xq.customfaster.base.baserefreshload.IBaseRefreshLoadPresenter;

import java.util.LinkedList;
import java.util.List;

/**
 * 分页列表的 Presenter：数据列表在 RefreshLoadDelegate 中，与 Adapter 共用
 */
public interface IBaseRefreshLoadListPresenter<V extends IBaseRefreshLoadListView> extends IBaseRefreshLoadPresenter<V> {

    @Override
    RefreshLoadDelegate getRefreshLoadDelegate();

    default List getDataList() {
        return getRefreshLoadDelegate().dataList;
    }

    default void initAdapter() {
        getBindView().initAdapter(getDataList());
    }

    abstract class RefreshLoadDelegate<V extends IBaseRefreshLoadListView> extends IBaseRefreshLoadPresenter.RefreshLoadDelegate<V> {

        /**
         * The adapter receives this exact instance through initAdapter, so the list is changed in
         * place and never reassigned.
         */
        protected final List dataList = new LinkedList();

        public RefreshLoadDelegate(IBaseRefreshLoadListPresenter<V> presenter) {
            super(presenter);
        }

        /**
         * @param object 一页数据：List 或 ListBehavior。刷新时替换列表，加载更多时追加；
         *               加载更多得到空页时不再加载更多
         */
        @Override
        public void refreshLoadData(boolean isRefresh, Object object) {
            // Accepts either a plain List or a ListBehavior wrapper; a null list is treated as an
            // empty page.
            List list = object instanceof ListBehavior ? ((ListBehavior) object).getList() : (List) object;
            if (list == null) {
                list = new LinkedList();
            }
            if (isRefresh) {
                dataList.clear();
                dataList.addAll(list);
                // The whole list is passed on; the base class resets page to 1 and tells the view
                // to redraw.
                super.refreshLoadData(true, dataList);
                if (dataList.isEmpty()) {
                    presenter.getBindView().refreshLoadEmpty();
                }
            } else if (list.isEmpty()) {
                presenter.getBindView().loadmoreView(null);
                presenter.getBindView().afterLoadmore();
            } else {
                dataList.addAll(list);
                super.refreshLoadData(false, list);
            }
        }
    }
}
