/*
 * Carries the SMS code reply as a typed DataBean whose state drives isSuccess and whose order_id
 * is handed on by the caller.
 */
package com.dorvavio.smartbike.bean.httpbean;

import com.xq.androidfaster.bean.behavior.SuccessBehavior;

import java.io.Serializable;

/**
 * SMS code reply. Only state 1 counts as sent; order_id goes with the code to login.
 */
public class SendsmsBean extends CommonBean implements Serializable {

    private DataBean data;

    @Override
    public String toString() {
        return "SendsmsBean{" +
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
        /**
         * order_id is a long and stays 0 when it is never set.
         */
        private long order_id;

        @Override
        public String toString() {
            return "DataBean{" +
                    "state=" + state +
                    ", order_id=" + order_id +
                    '}';
        }

        public long getState() {
            return state;
        }

        public void setState(long state) {
            this.state = state;
        }

        public long getOrder_id() {
            return order_id;
        }

        public void setOrder_id(long order_id) {
            this.order_id = order_id;
        }

        /**
         * Any state other than exactly 1, including the default 0, makes isSuccess false, so
         * order_id is only meaningful after this returns true.
         */
        @Override
        public boolean isSuccess() {
            return state == 1;
        }
    }
}
