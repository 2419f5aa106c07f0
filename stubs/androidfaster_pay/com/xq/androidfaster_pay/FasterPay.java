/*
 * Billing stand-in for the maker's androidfaster_pay library (pay SDKs not served): no set-up.
 */
package com.xq.androidfaster_pay;

public class FasterPay {

    public static void init() {
    }
}
