/*
 * Billing stand-in for the maker's androidfaster_pay library: an Alipay outcome.
 */
package com.xq.androidfaster_pay.bean.entity;

public class AliResult {

    /**
     * 9000 is paid, 6001 is cancelled by the user.
     */
    private final String resultStatus;

    public AliResult(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
