/*
 * OkGo file download that reports start, error and finish to the FasterHttpCallback hooks. On
 * success it calls operateSuccess with the downloaded File when operating accepts it. Unlike
 * CustomBaseCallback, success calls no requestSuccess, and a rejected file calls no requestError.
 */
package com.xq.customfaster.util.callback.httpcallback;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.xq.androidfaster.util.callback.httpcallback.FasterHttpCallback;

import java.io.File;

/**
 * 下载文件，下载完成后调用 operateSuccess
 */
public abstract class CustomBaseFileCallback extends FileCallback implements FasterHttpCallback<File> {

    private File result;

    @Override
    public boolean operating(File file, Object... objects) {
        return file != null;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        requestStart(getCallbackBuilder().getObjects());
    }

    @Override
    public void onSuccess(Response<File> response) {
        result = response.body();
        // A file rejected by operating gets no further hook here, and onFinish still follows.
        if (operating(result, getCallbackBuilder().getObjects())) {
            operateSuccess(result);
        }
    }

    @Override
    public void onError(Response<File> response) {
        requestError(getCallbackBuilder().getObjects());
    }

    @Override
    public void onFinish() {
        requestFinish(result, getCallbackBuilder().getObjects());
    }
}
