/*
 * Models a response whose payload carries a single check_idcard flag. The outer class takes its
 * status envelope from CommonBean and narrows getData to the nested DataBean, which reports
 * success through SuccessBehavior.
 */
package com.dorvavio.smartbike.bean.httpbean;

import com.xq.androidfaster.bean.behavior.SuccessBehavior;

import java.io.Serializable;

public class AuthorizeBean extends CommonBean implements Serializable {

    private DataBean data;

    @Override
    public String toString() {
        return "AuthorizeBean{" +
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

        /**
         * As a primitive this stays 0 until set, so isSuccess reports false until a value of 1
         * arrives.
         */
        private long check_idcard;

        @Override
        public String toString() {
            return "DataBean{" +
                    "check_idcard=" + check_idcard +
                    '}';
        }

        public long getCheck_idcard() {
            return check_idcard;
        }

        public void setCheck_idcard(long check_idcard) {
            this.check_idcard = check_idcard;
        }

        @Override
        public boolean isSuccess() {
            // Only the value 1 counts as success; 0, 2 or any other number returns false.
            return check_idcard == 1;
        }
    }
}
