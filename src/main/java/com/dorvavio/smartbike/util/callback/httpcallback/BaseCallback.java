/*
 * Base for typed callbacks that keeps one FasterHttpCallback.CallbackBuilder per instance, created
 * with the object and returned by every getCallbackBuilder call, so settings on it persist.
 */
package com.dorvavio.smartbike.util.callback.httpcallback;

import com.xq.androidfaster.util.callback.httpcallback.FasterHttpCallback;

public abstract class BaseCallback<T> extends AbsCallback<T> {
    public BaseCallback(Class<T> clazz) {
        super(clazz);
    }

    private FasterHttpCallback.CallbackBuilder callbackBuilder = new FasterHttpCallback.CallbackBuilder();

    @Override
    public FasterHttpCallback.CallbackBuilder getCallbackBuilder() {
        return callbackBuilder;
    }

}
