package com.dorvavio.smartbike.bean.merchant;

import android.content.Context;

/**
 * Inherits every setting from DorvavioMerchant and differs only by the package name it matches.
 */
public class AiqixingMerchant extends DorvavioMerchant {

    public AiqixingMerchant(Context context) {
        super(context);
    }

    @Override
    public String getPackName() {
        return "com.aiqixing.smartbike";
    }

}
