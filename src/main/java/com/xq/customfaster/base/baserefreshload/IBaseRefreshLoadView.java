/*
 * View side of paging, built around a TwinklingRefreshLayout with id refreshLoadView. The
 * delegate's afterOnCreate hooks the layout's pull gestures to refreshing and loadmoring, which
 * ask the presenter for data. Results come back as refreshView or loadmoreView, followed by
 * afterRefresh or afterLoadmore to stop the indicators. If that id finds no
 * TwinklingRefreshLayout, startRefresh and startLoadmore call refreshing and loadmoring directly
 * and the indicator calls do nothing.
 */
package com.xq.customfaster.base.baserefreshload;

import android.content.Context;
import android.view.View;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xq.customfaster.R;
import com.xq.customfaster.base.base.ICustomBaseView;

/**
 * 刷新加载的 View：布局中 id 为 refreshLoadView 的 TwinklingRefreshLayout 显示刷新和加载状态
 */
public interface IBaseRefreshLoadView<P extends IBaseRefreshLoadPresenter> {

    P getPresenter();

    RefreshLoadDelegate getRefreshLoadDelegate();

    /**
     * 显示刷新状态，并让 Presenter 加载第一页
     */
    default void startRefresh() {
        // This goes through the delegate so the layout's indicator shows; with the widget present,
        // loading then comes from the layout's refresh listener.
        getRefreshLoadDelegate().startRefresh();
    }

    default void startLoadmore() {
        getRefreshLoadDelegate().startLoadmore();
    }

    /**
     * 用户下拉刷新
     */
    default void refreshing() {
        getPresenter().refreshing();
    }

    /**
     * 用户上拉加载
     */
    default void loadmoring() {
        getPresenter().loadmoring();
    }

    default void afterRefresh() {
        getRefreshLoadDelegate().afterRefresh();
    }

    default void afterLoadmore() {
        getRefreshLoadDelegate().afterLoadmore();
    }

    default void refreshView(Object object) {
        getRefreshLoadDelegate().refreshView(object);
    }

    default void loadmoreView(Object object) {
        getRefreshLoadDelegate().loadmoreView(object);
    }

    /**
     * Called when a refresh yields no items; it does nothing unless overridden.
     */
    default void refreshLoadEmpty() {
    }

    /**
     * Both indicators are stopped because the caller does not say which request failed.
     */
    default void refreshLoadErro() {
        afterRefresh();
        afterLoadmore();
    }

    abstract class RefreshLoadDelegate {

        protected IBaseRefreshLoadView view;
        public View refreshLoadView;

        public RefreshLoadDelegate(IBaseRefreshLoadView view) {
            this.view = view;
        }

        public Context getContext() {
            return ((ICustomBaseView) view).getContext();
        }

        private TwinklingRefreshLayout twinkling() {
            // Returns null unless the found view is a TwinklingRefreshLayout; every caller checks
            // for that null.
            return refreshLoadView instanceof TwinklingRefreshLayout ? (TwinklingRefreshLayout) refreshLoadView : null;
        }

        /**
         * 布局加载后调用：找到刷新控件并把手势交给 View
         */
        public void afterOnCreate() {
            // Needs the base view's rootView, so it runs from CustomBaseView.afterOnCreate.
            refreshLoadView = ((ICustomBaseView) view).findViewById(R.id.refreshLoadView);
            if (twinkling() != null) {
                twinkling().setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                        view.refreshing();
                    }

                    @Override
                    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                        view.loadmoring();
                    }
                });
            }
        }

        public void startRefresh() {
            if (twinkling() != null) {
                twinkling().startRefresh();
            } else {
                view.refreshing();
            }
        }

        public void startLoadmore() {
            if (twinkling() != null) {
                twinkling().startLoadMore();
            } else {
                view.loadmoring();
            }
        }

        public void afterRefresh() {
            if (twinkling() != null) {
                twinkling().finishRefreshing();
            }
        }

        public void afterLoadmore() {
            if (twinkling() != null) {
                twinkling().finishLoadmore();
            }
        }

        public void refreshView(Object object) {
            if (twinkling() != null) {
                // A refresh turns load more back on after an empty page turned it off.
                twinkling().setEnableLoadmore(true);
            }
        }

        /**
         * 没有更多数据时停止加载更多，直到下次刷新
         */
        public void loadmoreView(Object object) {
            // A null object means there are no more pages; the list presenter passes null when a
            // load-more page comes back empty.
            if (twinkling() != null && object == null) {
                twinkling().setEnableLoadmore(false);
            }
        }
    }
}
