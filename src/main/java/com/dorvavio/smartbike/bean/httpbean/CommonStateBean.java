/*
 * Wraps a reply whose payload is only a numeric state, and reports success through SuccessBehavior
 * by testing that state.
 */
package com.dorvavio.smartbike.bean.httpbean;

import com.xq.androidfaster.bean.behavior.SuccessBehavior;

import java.io.Serializable;

/**
 * Reply with only a state, e.g. bluereport. Only state 1 counts as success.
 */
public class CommonStateBean extends CommonBean implements Serializable {

    private DataBean data;

    @Override
    public String toString() {
        return "CommonStateBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Narrows CommonBean's getData to this reply's DataBean, so callers reach getState and
     * isSuccess without a cast.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A fresh DataBean holds state 0, so it reads as failed until setState(1) is called.
     */
    public static class DataBean implements Serializable, SuccessBehavior {

        private long state;

        @Override
        public String toString() {
            return "DataBean{" +
                    "state=" + state +
                    '}';
        }

        public long getState() {
            return state;
        }

        public void setState(long state) {
            this.state = state;
        }

        @Override
        public boolean isSuccess() {
            return state == 1;
        }
    }
}
