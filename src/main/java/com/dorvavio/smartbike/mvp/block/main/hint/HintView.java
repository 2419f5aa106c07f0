/*
 * Shows a hint card whose title and click target depend on a check-state code: a contact-principal
 * toast, the recharge screen, or the verification screen. clickView replays the current click
 * listener, so outside code can trigger the same action as a tap.
 */
package com.dorvavio.smartbike.mvp.block.main.hint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.mvp.block.recharge.recharge.RechargeActivity;
import com.dorvavio.smartbike.mvp.block.verification.verification.VerificationActivity;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.base.base.CustomBaseView;

public class HintView extends CustomBaseView<IHintPresenter> implements IHintView {

    private TextView tv_title;

    public HintView(IHintPresenter callbackPresenter) {
        super(callbackPresenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        findView();
    }

    private void findView() {
        // tv_title is the only view bound, and the whole root view acts as the button.
        tv_title = findViewById(R.id.tv_title);
    }

    /**
     * Each call replaces both the title text and the root click listener, so the last state passed
     * decides what a tap does. Example: CHECKTYPE_BALANCE sets balance_insufficient, and a tap
     * opens RechargeActivity.
     */
    @Override
    public void inittv_title(int state) {
        //1审核成功，3审核失败1，4审核失败2，5押金未缴纳，6余额不足
        if (state == BaseMerchant.CHECKTYPE_ADMIN) {
            tv_title.setText(getString(R.string.verificate_principal_fail)+getString(R.string.comma)+getString(R.string.please_contact_principal));
            // An admin failure only shows a toast and opens no screen.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShort(getString(R.string.please_contact_principal));
                }
            });
        } else {
            if (state == BaseMerchant.CHECKTYPE_BALANCE) {
                tv_title.setText(getString(R.string.balance_insufficient));
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                    }
                });
            } else {
                // A code matching none of these three leaves the title unchanged, but the
                // verification listener below is still installed.
                if (state == BaseMerchant.CHECKTYPE_DEPOSIT) {
                    tv_title.setText(getString(R.string.dont_pay_deposit)+getString(R.string.comma)+getString(R.string.please_complete_verification_procedure));
                } else if (state == BaseMerchant.CHECKTYPE_IDCARD) {
                    tv_title.setText(getString(R.string.verificate_id_fail)+getString(R.string.comma)+getString(R.string.please_complete_verification_procedure));
                } else if (state == BaseMerchant.CHECKTYPE_SCANPASS) {
                    tv_title.setText(getString(R.string.verificate_success));
                }

                // Everything except admin and balance opens verification, including scan pass (success).
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getContext().startActivity(new Intent(getContext(), VerificationActivity.class));
                    }
                });
            }
        }
    }

    /**
     * Fires the root view's current listener just as a user tap would.
     */
    @Override
    public void clickView() {
        rootView.performClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_textcardline;
    }
}
