/*
 * Connects an HTTP callback to the list presenter held in CallbackBuilder. A successful page goes
 * to refreshLoadData and an error to refreshLoadErro, while the start, success and finish hooks do
 * nothing.
 */
package com.xq.customfaster.util.callback.httpcallback;

import com.xq.androidfaster.util.callback.httpcallback.FasterHttpCallback;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

/**
 * 分页列表的回调：把一页数据（ListBehavior）交给 Presenter，出错时结束刷新或加载
 */
public interface RefreshLoadCallbackInterface<T> extends FasterHttpCallback<T> {

    @Override
    CallbackBuilder getCallbackBuilder();

    @Override
    default void requestStart(Object... objects) {
    }

    @Override
    default void requestSuccess(T t, Object... objects) {
    }

    @Override
    default void requestError(Object... objects) {
        // An error stops both the refresh and the load-more indicators through the view.
        getCallbackBuilder().presenter.refreshLoadErro();
    }

    @Override
    default void requestFinish(T t, Object... objects) {
    }

    @Override
    default void operateSuccess(T t) {
        IBaseRefreshLoadListPresenter presenter = getCallbackBuilder().presenter;
        // Whether this is a refresh comes from the delegate's isRefresh flag, which refreshing or
        // loadmoring set when the request started.
        presenter.refreshLoadData(presenter.getRefreshLoadDelegate().isRefresh(), t);
    }

    class CallbackBuilder extends FasterHttpCallback.CallbackBuilder {

        private final IBaseRefreshLoadListPresenter presenter;

        public CallbackBuilder(IBaseRefreshLoadListPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
