/*
 * Merchant variant that turns off both the WX and Ali pay flags and replaces the recharge text
 * with a notice pointing users to a contact phone, inheriting everything else.
 */
package com.dorvavio.smartbike.bean.merchant;

import android.content.Context;

public class SuoerweiMerchant extends DorvavioMerchant {

    public SuoerweiMerchant(Context context) {
        super(context);
    }

    @Override
    public boolean isUseWXPay() {
        return false;
    }

    @Override
    public boolean isUseAliPay() {
        return false;
    }

    @Override
    public String getRechargeDecrypt() {
        // Tells users third-party recharge is not supported and to phone the company contact; the
        // number comes from the inherited getPhone on each call.
        return "本软件暂不支持第三方充值渠道\n请联系企业相关负责人: " + getPhone();
    }

    @Override
    public String getPackName() {
        return "com.suoerwei.smartbike";
    }
}
