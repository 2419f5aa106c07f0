package com.dorvavio.smartbike.bean.httpbean;

import com.xq.androidfaster.bean.behavior.SuccessBehavior;

import java.io.Serializable;

/**
 * Fault report reply. Only state 1 counts as received.
 */
public class WronginfoBean extends CommonBean implements Serializable {

    private DataBean data;

    @Override
    public String toString() {
        return "WronginfoBean{" +
                "data=" + data +
                '}';
    }

    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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
