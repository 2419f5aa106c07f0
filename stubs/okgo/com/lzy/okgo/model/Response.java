/*
 * Stand-in for OkGo (not served): the outcome of a request; code is -1 when no reply came.
 */
package com.lzy.okgo.model;

public class Response<T> {

    private T body;
    private int code = -1;
    private Throwable exception;

    public T body() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public int code() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }
}
