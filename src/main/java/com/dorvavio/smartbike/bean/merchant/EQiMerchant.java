package com.dorvavio.smartbike.bean.merchant;

import android.content.Context;

/**
 * Inherits every setting from DorvavioMerchant and differs only by the package name it matches.
 */
public class EQiMerchant extends DorvavioMerchant {

    public EQiMerchant(Context context) {
        super(context);
    }

    @Override
    public String getPackName() {
        return "com.eqi.smartbike";
    }

}
