/*
 * Drives a balance recharge. The amount fragment reports the chosen package through a component
 * event, and the view calls pay with the chosen payment method. The server's reply then decides
 * between Alipay and WeChat payment. A successful payment opens NotifyActivity with the amount and
 * then reloads user info. If the merchant allows neither payment method, a blocking dialog closes
 * the screen instead.
 */
package com.dorvavio.smartbike.mvp.block.recharge.recharge;

import android.content.Intent;
import android.os.Bundle;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.DepositBean;
import com.dorvavio.smartbike.bean.httpbean.RechargeInfoBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.mvp.block.notify.NotifyActivity;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseCallback;
import com.xq.androidfaster.bean.entity.NumberContentTitleBean;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.androidfaster_pay.bean.entity.AliResult;
import com.xq.androidfaster_pay.bean.entity.WXResult;
import com.xq.customfaster.base.base.CustomBaseActivity;
import com.xq.customfaster.util.event.ComponentEvent;
import com.xq.fasterdialog.base.BaseDialog;
import com.xq.fasterdialog.dialog.NormalDialog;

public class RechargeActivity extends CustomBaseActivity<IRechargeView> implements IRechargePresenter {
    /**
     * Control id shared with RechargeView, which puts it into the fragment's ComponentEvent so
     * that selection events can be matched here.
     */
    public static final int EVENT_ITEMSELECT = IDUtils.getId();
    private RechargeInfoBean.ListBean listBean;// 充值金额实体类

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // The dialog cannot be cancelled, so its only exit is the button that finishes the
        // activity.
        if (!BaseMerchant.getSomeoneMerchantBean(getContext()).isUseAliPay() && !BaseMerchant.getSomeoneMerchantBean(getContext()).isUseWXPay()) {
            new NormalDialog(getContext()).setTitle(getString(R.string.hint))
                    .setContent(BaseMerchant.getSomeoneMerchantBean(getContext()).getRechargeDecrypt())
                    .setPositiveText(NormalDialog.SURE).setPositiveListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog) {
                    finish();
                }
            }).setCancel(false).show();
        }
    }

    @Override
    protected void onComponentEvent(ComponentEvent c) {
        if (c.getDestCommunicator().getControl() == EVENT_ITEMSELECT) {
            listBean = (RechargeInfoBean.ListBean) c.getBundle().getSerializable("data");
        }
    }

    @Override
    public void pay(String valueToPay) {
        // No package chosen yet, so pay does nothing and shows no message.
        if (listBean == null) {
            return;
        }
        // The amount is sent as text, so a recharge of 50 is sent as "50".
        HttpDao.getInstance().recharge(valueToPay, "" + listBean.getRecharge(), new BaseCallback<DepositBean>(DepositBean.class) {
            @Override
            public void operateSuccess(DepositBean data) {
                // A reply that is neither Alipay nor WeChat starts no payment.
                if (data.getData().isAliPay()) {
                    aliPay(data.getData().getParam().getSign());
                } else if (data.getData().isWXPay()) {
                    wxPay(data.getData().getParam());
                }
            }
        });
    }

    @Override
    protected IRechargeView createBindView() {
        return new RechargeView(this);
    }

    private PayDelegate payDelegate = new PayDelegate(this) {
        @Override
        public void onPayFinish(boolean isSuccess) {
            if (isSuccess) {
                Intent intent = new Intent(getContext(), NotifyActivity.class);
                // The "data" key and the bean's title, content and icon match what NotifyActivity
                // and NotifyView read. listBean is read at finish time, so it holds the latest
                // selection.
                intent.putExtras(new BundleUtil.Builder().putSerializable("data", new NumberContentTitleBean(getString(R.string.recharge_success),
                        "" + listBean.getRecharge(), R.mipmap.ic_completer_primary)).build());
                getContext().startActivity(intent);

                // Reloads user info so that the user data reflects the recharge.
                HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback());
            }
        }

        @Override
        public void afterWXPay(WXResult result) {
        }

        @Override
        public void afterAliPay(AliResult result) {
        }
    };

    @Override
    public PayDelegate getPayDelegate() {
        return payDelegate;
    }
}
