/*
 * Builds the values for a request header from the current user and signs them. updateInstance
 * refills one shared static instance with a user id, a token, a fresh timestamp and an MD5
 * signature, then returns that same object each time, so references taken earlier also see the
 * newest values.
 */
package com.dorvavio.smartbike.bean.httpbean;

import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.xq.androidfaster.util.tools.EncryptUtils;

import java.io.Serializable;
import java.util.Date;

public class BaseHttpHeaderBean implements Serializable {
    public static final String DEFAULTTOKEN = "YOUR_DEFAULT_TOKEN";

    private long user_id;    //当前客户ID
    private long timestamp;   //时间戳
    private String token;      //用户TOKEN
    private String sign;     //签名
    /**
     * Created once when the class loads; each call to updateInstance overwrites its fields rather
     * than creating a new header.
     */
    private static BaseHttpHeaderBean headerBean = new BaseHttpHeaderBean();

    private BaseHttpHeaderBean() {
    }

    public static BaseHttpHeaderBean updateInstance() {
        //获取当前用户信息
        if (UserinfoBean.getInstance() != null) {
            headerBean.token = UserinfoBean.getInstance().getData().getToken();
            headerBean.user_id = UserinfoBean.getInstance().getData().getUser_id();
        } else {
            // With no user info, the default token and user id 0 are what get signed.
            headerBean.token = DEFAULTTOKEN;
            headerBean.user_id = 0;
        }

        // Milliseconds since the epoch, so calls made in different milliseconds produce different
        // signatures.
        headerBean.timestamp = new Date().getTime() ;
        // Must run after token, user_id and timestamp are set, because it reads them back through
        // the getters; the digest covers four pipe-separated key=value pairs, including the
        // merchant owner id, and is lowercased.
        headerBean.sign = EncryptUtils.encryptMD5ToString(
                "user_id=" + headerBean.getUser_id() + "|" +
                        "timestamp=" + headerBean.getTimestamp() + "|" +
                        "token=" + headerBean.getToken() + "|" +
                        "owner_id=" + BaseMerchant.getSomeoneMerchantBean().getOwnerId()).toLowerCase();
        return headerBean;
    }


    public long getUser_id() {
        return user_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }


    public String getSign() {
        return sign;
    }


}
