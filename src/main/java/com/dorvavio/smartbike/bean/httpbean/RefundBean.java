/*
 * Holds the deposit refund reply as a typed DataBean with a numeric state and the refunded amount,
 * where success is judged by the state alone.
 */
package com.dorvavio.smartbike.bean.httpbean;

import com.xq.androidfaster.bean.behavior.SuccessBehavior;

import java.io.Serializable;

/**
 * Deposit refund reply. Only state 1 counts as success; refund is the amount returned.
 */
public class RefundBean extends CommonBean implements Serializable {

    private DataBean data;

    @Override
    public String toString() {
        return "RefundBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Returns the nested DataBean typed, so getRefund and isSuccess are reachable without a cast;
     * it is null until setData is called.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable, SuccessBehavior {

        private long state;
        /**
         * refund does not depend on state: with state 0 it still returns whatever was set, 0.0 by
         * default.
         */
        private double refund;

        @Override
        public String toString() {
            return "DataBean{" +
                    "state=" + state +
                    ", refund=" + refund +
                    '}';
        }

        public long getState() {
            return state;
        }

        public void setState(long state) {
            this.state = state;
        }

        public double getRefund() {
            return refund;
        }

        public void setRefund(double refund) {
            this.refund = refund;
        }

        @Override
        public boolean isSuccess() {
            return state == 1;
        }
    }
}
