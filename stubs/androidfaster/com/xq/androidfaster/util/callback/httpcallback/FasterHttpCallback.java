/*
 * Stand-in for the maker's androidfaster library (not served): the hooks of an http callback.
 * A reply is parsed into the class given; operating() decides whether operateSuccess() runs.
 */
package com.xq.androidfaster.util.callback.httpcallback;

public interface FasterHttpCallback<T> {

    CallbackBuilder getCallbackBuilder();

    /**
     * @return true when the reply may be handed to operateSuccess
     */
    boolean operating(T t, Object... objects);

    void operateSuccess(T t);

    default void requestStart(Object... objects) {
    }

    default void requestSuccess(T t, Object... objects) {
    }

    default void requestError(Object... objects) {
    }

    default void requestFinish(T t, Object... objects) {
    }

    /**
     * Per-callback settings: the extra objects handed to every hook.
     */
    class CallbackBuilder {

        private Object[] objects = new Object[0];

        public CallbackBuilder setObjects(Object... objects) {
            this.objects = objects;
            return this;
        }

        public Object[] getObjects() {
            return objects;
        }
    }
}
