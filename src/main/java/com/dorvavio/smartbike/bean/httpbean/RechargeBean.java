/*
 * Holds a payment payload of a pay source string and a ParamBean. It matches DepositBean field for
 * field, but its DataBean does not implement PaySrcBehavior, so it offers no Alipay or WeChat Pay
 * checks.
 */
package com.dorvavio.smartbike.bean.httpbean;

import java.io.Serializable;

public class RechargeBean extends CommonBean implements Serializable {

    private DataBean data;

    @Override
    public String toString() {
        // Only the payload is printed; the envelope fields inherited from CommonBean are left out.
        return "RechargeBean{" +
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

    /**
     * paysrc stays a raw string here, so any channel test has to compare it directly.
     */
    public static class DataBean implements Serializable {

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
    }
}
