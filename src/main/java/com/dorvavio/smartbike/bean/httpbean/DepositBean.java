/*
 * Carries a payment payload made of a pay source string and a ParamBean. Its DataBean reports
 * which payment channel applies through PaySrcBehavior.
 */
package com.dorvavio.smartbike.bean.httpbean;

import com.xq.androidfaster_pay.bean.behavior.PaySrcBehavior;

import java.io.Serializable;

public class DepositBean extends CommonBean implements Serializable {

    private DataBean data;

    @Override
    public String toString() {
        return "DepositBean{" +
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

    public static class DataBean implements Serializable, PaySrcBehavior{

        /**
         * A text code here, unlike RechargelistBean, where the pay source is a number.
         */
        private String paysrc;
        private ParamBean param;

        @Override
        public String toString() {
            return "DataBean{" +
                    "paysrc='" + paysrc + '\'' +
                    ", param=" + param +
                    '}';
        }

        public String getPaysrc() {
            return paysrc;
        }

        public void setPaysrc(String paysrc) {
            this.paysrc = paysrc;
        }

        public ParamBean getParam() {
            return param;
        }

        public void setParam(ParamBean param) {
            this.param = param;
        }

        @Override
        public boolean isAliPay() {
            // The comparison ignores case, so "ALIPAY" also matches; paysrc must be non-null,
            // otherwise this throws NullPointerException.
            return paysrc.equalsIgnoreCase("alipay");
        }

        @Override
        public boolean isWXPay() {
            // The same rule applies to "wxpay"; a source that matches neither string makes both
            // checks false.
            return paysrc.equalsIgnoreCase("wxpay");
        }


    }
}
