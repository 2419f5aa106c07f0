/*
 * Presenter for the deposit page. On start it checks the merchant's payment options. When the view
 * calls pay, it requests a deposit order and hands the returned order to the Alipay or WeChat Pay
 * flow. A successful payment, reported through the pay delegate, triggers a reload of the user
 * info.
 */
package com.dorvavio.smartbike.mvp.block.verification.verificatedeposit;

import android.os.Bundle;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.DepositBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseCallback;
import com.xq.androidfaster_pay.bean.entity.AliResult;
import com.xq.androidfaster_pay.bean.entity.WXResult;
import com.xq.customfaster.base.base.CustomBaseFragment;
import com.xq.fasterdialog.base.BaseDialog;
import com.xq.fasterdialog.dialog.NormalDialog;

/**
 * 充值押金
 */
public class VerificateDepositFragment extends CustomBaseFragment<IVerificateDepositView> implements IVerificateDepositPresenter {
    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // With neither Alipay nor WeChat Pay enabled, no deposit can be paid here. A dialog that
        // cannot be cancelled then shows the merchant's deposit text, and its only button closes
        // the page.
        if (!BaseMerchant.getSomeoneMerchantBean(getContext()).isUseAliPay()&&!BaseMerchant.getSomeoneMerchantBean(getContext()).isUseWXPay()){
            new NormalDialog(getContext()).setTitle(getString(R.string.hint)).setContent(BaseMerchant.getSomeoneMerchantBean(getContext()).getDepositDecrypt()).setPositiveText(NormalDialog.SURE).setPositiveListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog) {
                    VerificateDepositFragment.this.finish();
                }
            }).setCancel(false).show();
        }
    }

    @Override
    public void pay(String searchTag) {
        // The server's answer picks the channel: Alipay gets only the sign string, and WeChat gets
        // the whole param object. A response with neither flag set starts no payment.
        HttpDao.getInstance().deposit(searchTag, "1", new BaseCallback<DepositBean>(DepositBean.class) {

            @Override
            public void operateSuccess(DepositBean data) {
                if (data.getData().isAliPay()){
                    aliPay(data.getData().getParam().getSign());
                }else if (data.getData().isWXPay()){
                    wxPay(data.getData().getParam());
                }
            }
        });
    }

    /**
     * Only a successful payment reloads the user info; a failed one changes nothing here.
     */
    private PayDelegate payDelegate = new PayDelegate(this) {
        @Override
        public void onPayFinish(boolean isSuccess) {
            if (isSuccess){
                HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback());
            }
        }

        @Override
        public void afterAliPay(AliResult result) {

        }

        @Override
        public void afterWXPay(WXResult result) {

        }

    };

    @Override
    public PayDelegate getPayDelegate() {
        return payDelegate;
    }

    @Override
    protected IVerificateDepositView createBindView() {
        return new VerificateDepositView(this);
    }
}
