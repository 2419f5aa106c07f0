/*
 * Billing stand-in for the maker's androidfaster_pay library: a WeChat Pay outcome.
 */
package com.xq.androidfaster_pay.bean.entity;

public class WXResult {

    /**
     * 0 is paid, -2 is cancelled by the user.
     */
    private final int errCode;

    public WXResult(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
