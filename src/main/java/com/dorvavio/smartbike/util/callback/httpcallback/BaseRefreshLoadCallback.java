/*
 * Links an HTTP callback to a refresh-and-load list presenter: the constructor wraps the presenter
 * in a RefreshLoadCallbackInterface.CallbackBuilder, and each lifecycle method calls the
 * interface's default implementation. It extends AbsCallback as a raw type, so the inherited
 * signatures take Object and are bridged to overloads typed on T.
 */
package com.dorvavio.smartbike.util.callback.httpcallback;

import com.xq.androidfaster.bean.behavior.ListBehavior;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;
import com.xq.customfaster.util.callback.httpcallback.RefreshLoadCallbackInterface;

public class BaseRefreshLoadCallback<T extends ListBehavior> extends AbsCallback implements RefreshLoadCallbackInterface {

    private RefreshLoadCallbackInterface.CallbackBuilder callbackBuilder;

    // Forwards the raw callback signature to the typed overload
    @Override
    public void requestFinish(Object o, Object... os) {
        // The cast is checked against ListBehavior, the bound of T, so a response of another type
        // throws ClassCastException here.
        requestFinish((T) o, os);
    }

    // Forwards the raw callback signature to the typed overload
    @Override
    public void requestSuccess(Object o, Object... os) {
        requestSuccess((T) o, os);
    }

    public BaseRefreshLoadCallback(Class<T> clazz, IBaseRefreshLoadListPresenter presenter) {
        super(clazz);
        // Built once per instance from the given presenter; getCallbackBuilder returns this same
        // object every time.
        callbackBuilder = new RefreshLoadCallbackInterface.CallbackBuilder(presenter);
    }

    @Override
    public void requestStart(Object... os) {
        RefreshLoadCallbackInterface.super.requestStart(os);
    }

    public void requestSuccess(T behavior, Object... os) {
        RefreshLoadCallbackInterface.super.requestSuccess(behavior, os);
    }

    @Override
    public void requestError(Object... os) {
        RefreshLoadCallbackInterface.super.requestError(os);
    }

    public void requestFinish(T behavior, Object... os) {
        RefreshLoadCallbackInterface.super.requestFinish(behavior, os);
    }

    @Override
    public RefreshLoadCallbackInterface.CallbackBuilder getCallbackBuilder() {
        return callbackBuilder;
    }

    // Forwards the raw callback signature to the typed overload
    @Override
    public void operateSuccess(Object o) {
        operateSuccess((T) o);
    }

    public void operateSuccess(T behavior) {
        RefreshLoadCallbackInterface.super.operateSuccess(behavior);
    }
}
