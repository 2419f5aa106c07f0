package com.dorvavio.smartbike.bean.httpbean;

import java.io.Serializable;

/**
 * Pay parameters of a recharge or deposit order. Alipay takes the signed order string alone;
 * WeChat Pay takes the whole bean.
 */
public class ParamBean implements Serializable {

    private String sign;

    @Override
    public String toString() {
        return "ParamBean{" +
                "sign='" + sign + '\'' +
                '}';
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
