package com.dorvavio.smartbike.bean.merchant;

import android.content.Context;

/**
 * Merchant that overrides only the package name and inherits everything else from
 * DorvavioMerchant.
 */
public class YuyiheMerchant extends DorvavioMerchant {


    public YuyiheMerchant(Context context) {
        super(context);
    }


    @Override
    public String getPackName() {
        return "com.yuyihe.smartbike";
    }
}
