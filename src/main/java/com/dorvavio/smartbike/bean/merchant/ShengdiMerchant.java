package com.dorvavio.smartbike.bean.merchant;

import android.content.Context;

/**
 * Merchant that overrides only the package name and inherits everything else from
 * DorvavioMerchant.
 */
public class ShengdiMerchant extends DorvavioMerchant {


    public ShengdiMerchant(Context context) {
        super(context);
    }


    @Override
    public String getPackName() {
        return "com.xinhuonewenergy.shengdibike";
    }
}
