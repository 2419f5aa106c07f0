/*
 * Billing stand-in for the maker's androidfaster_pay library: no pay app is reached from here, so
 * every payment ends unpaid (cancelled), reported as the real channels report it.
 */
package com.xq.androidfaster_pay.basepay;

import com.xq.androidfaster_pay.bean.entity.AliResult;
import com.xq.androidfaster_pay.bean.entity.WXResult;

public interface IBasePayPresenter<V> {

    PayDelegate getPayDelegate();

    default void aliPay(String orderInfo) {
        getPayDelegate().aliPay(orderInfo);
    }

    default void wxPay(Object payParams) {
        getPayDelegate().wxPay(payParams);
    }

    abstract class PayDelegate {

        protected IBasePayPresenter presenter;

        public PayDelegate(IBasePayPresenter presenter) {
            this.presenter = presenter;
        }

        public abstract void onPayFinish(boolean isSuccess);

        public abstract void afterAliPay(AliResult result);

        public abstract void afterWXPay(WXResult result);

        public void aliPay(String orderInfo) {
            AliResult result = new AliResult("6001");
            afterAliPay(result);
            onPayFinish("9000".equals(result.getResultStatus()));
        }

        public void wxPay(Object payParams) {
            WXResult result = new WXResult(-2);
            afterWXPay(result);
            onPayFinish(result.getErrCode() == 0);
        }
    }
}
