/*
 * Stand-in for OkGo (not served): a request being built. execute() sends it through OkHttp and
 * reports to the callback on the main thread; a request that fails to connect is retried.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.urlParams.putAll(params.urlParams);
        this.params.fileParams.putAll(params.fileParams);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder builder();

    private okhttp3.Request build() {
        okhttp3.Request.Builder builder = builder().tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        send(OkGo.getInstance().getRetryCount(), callback, main);
    }

    private void send(final int retries, final AbsCallback<T> callback, final Handler main) {
        OkGo.getInstance().getOkHttpClient().newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    finish(main, callback, null);
                } else if (retries > 0) {
                    send(retries - 1, callback, main);
                } else {
                    Response<T> response = new Response<>();
                    response.setException(e);
                    finish(main, callback, response);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response reply) {
                Response<T> response = new Response<>();
                response.setCode(reply.code());
                try {
                    if (!reply.isSuccessful()) {
                        throw new IOException("HTTP " + reply.code());
                    }
                    response.setBody(callback.convertResponse(reply));
                } catch (Throwable e) {
                    response.setException(e);
                } finally {
                    reply.close();
                }
                finish(main, callback, call.isCanceled() ? null : response);
            }
        });
    }

    /**
     * A null response (a cancelled call) only finishes.
     */
    private void finish(Handler main, final AbsCallback<T> callback, final Response<T> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    if (response.getException() == null) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                }
                callback.onFinish();
            }
        });
    }
}
