/*
 * Ties an OkGo request to the FasterHttpCallback hooks, passing each one the builder's objects.
 * The JSON body is decoded with a single shared Gson instance. result is kept in a field so
 * onFinish can pass it to requestFinish.
 */
package com.xq.customfaster.util.callback.httpcallback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.xq.androidfaster.util.callback.httpcallback.FasterHttpCallback;

/**
 * 把回复的 json 解析为 typeClass。成功时 operating 通过才调用 operateSuccess，否则按出错处理；
 * 各阶段调用 requestStart / requestSuccess / requestError / requestFinish。
 */
public abstract class CustomBaseCallback<T> extends AbsCallback<T> implements FasterHttpCallback<T> {

    private static final Gson gson = new Gson();

    protected Class<T> typeClass;
    private T result;

    public CustomBaseCallback(Class<T> typeClass) {
        this.typeClass = typeClass;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return gson.fromJson(response.body().string(), typeClass);
    }

    @Override
    public boolean operating(T t, Object... objects) {
        // By default only a non-null result counts as success; subclasses can override this to
        // check more.
        return t != null;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        requestStart(getCallbackBuilder().getObjects());
    }

    @Override
    public void onSuccess(Response<T> response) {
        result = response.body();
        Object[] objects = getCallbackBuilder().getObjects();
        // requestSuccess runs on every success before the check, so it also sees results that are
        // then handled as errors.
        requestSuccess(result, objects);
        if (operating(result, objects)) {
            operateSuccess(result);
        } else {
            requestError(objects);
        }
    }

    @Override
    public void onError(Response<T> response) {
        requestError(getCallbackBuilder().getObjects());
    }

    @Override
    public void onFinish() {
        // Passes the value stored by onSuccess.
        requestFinish(result, getCallbackBuilder().getObjects());
    }
}
