/*
 * Merchant variant that turns off only the WX pay flag and sets its own package name, inheriting
 * everything else, Ali pay included.
 */
package com.dorvavio.smartbike.bean.merchant;

import android.content.Context;

public class TiezhuMerchant extends DorvavioMerchant {

    public TiezhuMerchant(Context context) {
        super(context);
    }

    @Override
    public boolean isUseWXPay() {
        return false;
    }

    @Override
    public String getPackName() {
        return "com.tiezhu.smartbike";
    }
}
