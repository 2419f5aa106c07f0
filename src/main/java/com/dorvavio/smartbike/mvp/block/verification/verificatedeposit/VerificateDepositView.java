/*
 * Deposit page view: it shows the deposit amount and the merchant's deposit text, and offers one
 * radio button per enabled payment method. The checked button's tag is copied onto the pay button,
 * and a click hands that tag to the presenter's pay. The option list is shared by setup, the check
 * listener and the mutual unchecking.
 */
package com.dorvavio.smartbike.mvp.block.verification.verificatedeposit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.xq.customfaster.base.base.CustomBaseView;

import java.util.LinkedList;
import java.util.List;

public class VerificateDepositView extends CustomBaseView<IVerificateDepositPresenter> implements IVerificateDepositView {
    /**
     * Holds only the enabled payment options, WeChat first and then Alipay; it is empty when
     * neither is enabled.
     */
    private List<CompoundButton> list_cbt = new LinkedList<>();
    private Button bt_pay;
    private TextView tv_deposit,tv_depositDecrpt;

    public VerificateDepositView(IVerificateDepositPresenter presenter) {
        super(presenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        findView();
        initlist_cbt();
        initbt_pay();
        initv_deposit();
        inittv_depositDecrpt();
        // findView fills the list and the listeners are attached before this check, so checking
        // the first option already copies its tag to the pay button. With no options, the button
        // keeps no tag.
        if (!list_cbt.isEmpty()){
            list_cbt.get(0).setChecked(true);
        }
    }

    private void inittv_depositDecrpt() {
        tv_depositDecrpt.setText(BaseMerchant.getSomeoneMerchantBean().getDepositDecrypt());
    }

    private void initv_deposit() {
        tv_deposit.setText(String.format(getString(R.string.format_money),TradeinfoBean.getInstance().getData().getDeposit()));
    }

    private void initbt_pay() {
        bt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until an option has been checked, or if its tag is not a String, a click does
                // nothing.
                if (bt_pay.getTag()!=null&&bt_pay.getTag() instanceof String){
                    presenter.pay((String) bt_pay.getTag());
                }
            }
        });
    }

    private void initlist_cbt() {
        for(CompoundButton cbt:list_cbt){
            cbt.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        }
    }

    private class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                bt_pay.setTag(compoundButton.getTag());
                // isPressed tells a user tap from the programmatic check in afterOnCreate, and
                // only a tap unchecks the others, giving radio-group behaviour to buttons in
                // separate layouts. Example: WeChat is checked at start and the user taps Alipay,
                // so the pay tag becomes Alipay's and WeChat is unchecked.
                if (compoundButton.isPressed()){
                    for (CompoundButton cbt:list_cbt){
                        if (cbt != compoundButton){
                            cbt.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    private void findView() {
        bt_pay = findViewById(R.id.bt_pay);
        tv_deposit = findViewById(R.id.tv_deposit);
        tv_depositDecrpt = findViewById(R.id.tv_depositDecrpt);


        if (BaseMerchant.getSomeoneMerchantBean().isUseWXPay())
            list_cbt.add((RadioButton)findViewById(R.id.rdb_weixin));
        else
            findViewById(R.id.layout_weixin).setVisibility(View.GONE);

        if (BaseMerchant.getSomeoneMerchantBean().isUseAliPay())
            list_cbt.add((RadioButton)findViewById(R.id.rdb_zhifubao));
        else
            findViewById(R.id.layout_zhifubao).setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragemnt_verificatedeposit;
    }
}
