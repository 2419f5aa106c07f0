/*
 * Presenter side of paging. refreshing requests FIRST_PAGE and loadmoring requests page + 1
 * through the abstract refreshLoad. The result comes back through refreshLoadData, which updates
 * page and passes the data, then the finish signal, to the bound view. The isRefresh flag records
 * which kind of request was started last, so a response callback can read it instead of tracking
 * it.
 */
package com.xq.customfaster.base.baserefreshload;

/**
 * 刷新加载的 Presenter：refreshLoad 请求一页数据，refreshLoadData 把结果交给 View
 */
public interface IBaseRefreshLoadPresenter<V extends IBaseRefreshLoadView> {

    V getBindView();

    RefreshLoadDelegate getRefreshLoadDelegate();

    /**
     * 显示刷新并加载第一页
     */
    default void startRefresh() {
        getBindView().startRefresh();
    }

    default void startLoadmore() {
        getBindView().startLoadmore();
    }

    default void refreshing(Object... objects) {
        getRefreshLoadDelegate().refreshing(objects);
    }

    default void loadmoring(Object... objects) {
        getRefreshLoadDelegate().loadmoring(objects);
    }

    default void refreshLoadData(boolean isRefresh, Object object) {
        getRefreshLoadDelegate().refreshLoadData(isRefresh, object);
    }

    /**
     * 请求失败：结束刷新和加载
     */
    default void refreshLoadErro() {
        getBindView().refreshLoadErro();
    }

    default void cancleRefresh() {
        getBindView().afterRefresh();
    }

    default void cancleLoadmore() {
        getBindView().afterLoadmore();
    }

    abstract class RefreshLoadDelegate<V extends IBaseRefreshLoadView> {

        public static final int FIRST_PAGE = 1;

        protected IBaseRefreshLoadPresenter<V> presenter;
        /**
         * 已加载的最后一页
         */
        protected int page = FIRST_PAGE;
        /**
         * 当前请求是刷新还是加载更多
         */
        protected boolean isRefresh = true;

        public RefreshLoadDelegate(IBaseRefreshLoadPresenter<V> presenter) {
            this.presenter = presenter;
        }

        /**
         * @param isRefresh true 为刷新，false 为加载更多
         * @param page      要请求的页，从 1 开始
         */
        public abstract void refreshLoad(boolean isRefresh, int page, Object... objects);

        public boolean isRefresh() {
            return isRefresh;
        }

        public void refreshing(Object... objects) {
            isRefresh = true;
            refreshLoad(true, FIRST_PAGE, objects);
        }

        public void loadmoring(Object... objects) {
            isRefresh = false;
            // page advances only when data arrives in refreshLoadData, so a failed load more
            // retries the same page. For example, with page 1 this requests 2; after success page
            // becomes 2, and the next call requests 3.
            refreshLoad(false, page + 1, objects);
        }

        public void refreshLoadData(boolean isRefresh, Object object) {
            if (isRefresh) {
                // A refresh resets to the first page. The view gets the data before afterRefresh,
                // so the list is updated before the indicator closes.
                page = FIRST_PAGE;
                presenter.getBindView().refreshView(object);
                presenter.getBindView().afterRefresh();
            } else {
                page++;
                presenter.getBindView().loadmoreView(object);
                presenter.getBindView().afterLoadmore();
            }
        }
    }
}
