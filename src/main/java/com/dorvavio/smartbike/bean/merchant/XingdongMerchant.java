/*
 * Merchant variant that turns on the Jpush flag and sets its own package name; everything else,
 * including the about-settings list, comes from the parent.
 */
package com.dorvavio.smartbike.bean.merchant;

import android.content.Context;

import java.util.List;

public class XingdongMerchant extends DorvavioMerchant {


    public XingdongMerchant(Context context) {
        super(context);
    }

    @Override
    public boolean isUseJpush() {
        return true;
    }

    @Override
    public String getPackName() {
        return "com.xindong.smartbike";
    }

    @Override
    public List getAboutSettingList() {
        // Adds nothing, so the about screen lists exactly the parent merchant's entries.
        return super.getAboutSettingList();
    }
}
