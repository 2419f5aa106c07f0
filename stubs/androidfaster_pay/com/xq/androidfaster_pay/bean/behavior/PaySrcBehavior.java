/*
 * Billing stand-in for the maker's androidfaster_pay library: which channel a payment uses.
 */
package com.xq.androidfaster_pay.bean.behavior;

public interface PaySrcBehavior {

    boolean isAliPay();

    boolean isWXPay();
}
