/*
 * Merchant variant that turns off the main light style, colours the main toolbar from app colour
 * resources, and supplies its own invite text and package name.
 */
package com.dorvavio.smartbike.bean.merchant;

import android.content.Context;

import com.dorvavio.smartbike.R;

public class UChengMerchant extends DorvavioMerchant {


    public UChengMerchant(Context context) {
        super(context);
    }

    @Override
    public boolean isMainLightStyle() {
        return false;
    }

    @Override
    public int getMainToolbarBackgroundColor() {
        // Both toolbar colours are read through the inherited context on every call rather than
        // stored.
        return context.getResources().getColor(R.color.colorPrimary);
    }

    @Override
    public int getMainToolbarWidgetColor() {
        return context.getResources().getColor(R.color.colorWidely);
    }

    @Override
    public String getInviteDecrypt() {
        // Promises one free ride on sign-up, and five free rides each to inviter and invitee.
        return "新人注册赠送1次免费骑行机会\n邀请好友,双方各得5次免费骑行机会";
    }

    @Override
    public String getPackName() {
        return "com.ucheng.smartbike";
    }
}
