/*
 * Builds the recharge screen. It embeds the amount fragment, shows a payment-method radio button
 * for each method the merchant enables, and renders the agreement notice with a clickable contract
 * link. The checked radio button's tag is copied onto the recharge button, and a click passes that
 * tag to the presenter's pay. Selection is kept exclusive by hand, since the buttons are handled
 * one by one through list_cbt.
 */
package com.dorvavio.smartbike.mvp.block.recharge.recharge;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.mvp.block.recharge.rechargemoney.RechargeMoneyFragment;
import com.dorvavio.smartbike.mvp.model.IntentManagerDao;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.androidfaster.util.tools.SpanUtils;
import com.xq.customfaster.base.base.CustomBaseView;
import com.xq.customfaster.util.event.ComponentEvent;

import java.util.LinkedList;
import java.util.List;

@TopContainer
public class RechargeView extends CustomBaseView<IRechargePresenter> implements IRechargeView {
    /**
     * Holds only the enabled payment buttons, WeChat first, then Alipay.
     */
    private List<CompoundButton> list_cbt = new LinkedList<>();
    private Button bt_recharge;
    private TextView tv_rechargeProtocol;

    public RechargeView(IRechargePresenter presenter) {
        super(presenter);
    }

    @Override
    public void afterOnCreate(Bundle b) {
        super.afterOnCreate(b);
        findView();

        initToolbar(getString(R.string.recharge));

        initFragment();

        inittv_rechargeProtocol();
        // Listeners must be attached before the default check below; otherwise the first button's
        // tag would never reach bt_recharge and the first click would do nothing.
        initlist_cbt();
        initbt_recharge();

        // The list is empty when the merchant enables no method; RechargeActivity then shows its
        // closing dialog.
        if (!list_cbt.isEmpty()) {
            list_cbt.get(0).setChecked(true);
        }
    }

    private void initbt_recharge() {
        bt_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or non-String tag means no valid method is chosen, so the click is
                // ignored.
                if (bt_recharge.getTag() != null && bt_recharge.getTag() instanceof String) {
                    getPresenter().pay((String) bt_recharge.getTag());
                }
            }
        });
    }

    private class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                bt_recharge.setTag(buttonView.getTag());

                // Programmatic changes, such as the default check and the unchecks in this loop,
                // are not pressed, so they never start another round of unchecking.
                if (buttonView.isPressed()) {// 只在用户点击时取消其他选项
                    for (CompoundButton cbt : list_cbt) {
                        if (cbt != buttonView) {
                            cbt.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    private void initlist_cbt() {
        for (CompoundButton cbt : list_cbt) {
            cbt.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        }
    }

    private void inittv_rechargeProtocol() {
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the tap colour.
        tv_rechargeProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tv_rechargeProtocol.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        tv_rechargeProtocol.setText(new SpanUtils().append(getString(R.string.submit_to_agreement)).appendLine(getString(R.string.recharge_contract))
                .setForegroundColor(getContext().getResources().getColor(R.color.colorPrimary)).setBold().setClickSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Removes the default link underline.
                                ds.setUnderlineText(false);
                            }

                            // Opens the merchant's recharge agreement page, with its URL built by
                            // formatWebUrl.
                            @Override
                            public void onClick(View v) {
                                // 充值协议
                                new IntentManagerDao(getContext(), BaseMerchant.getSomeoneMerchantBean().formatWebUrl("http://www.bike-portal.example/share/app/recharge?ownerid=%d")).startActivity();
                            }
                        }).appendLine()
                        .appendLine(getString(R.string.recharge_money_cant_refund))
                        .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).create()
        );
    }

    private void initFragment() {
        // Replacing rather than adding keeps a single amount fragment in the container.
        FragmentTransaction fragmentTransaction = getCPFragmentManager().beginTransaction();
        Fragment fragment = new RechargeMoneyFragment();
        // The fragment's selection events carry this control id, which
        // RechargeActivity.onComponentEvent matches to store the chosen package.
        Bundle b = new BundleUtil.Builder().putParcelable("data", new ComponentEvent(RechargeActivity.class.getName(), RechargeActivity.EVENT_ITEMSELECT, null)).build();
        fragment.setArguments(b);

        fragmentTransaction.replace(R.id.for_fragment, fragment);
        fragmentTransaction.commit();
    }

    private void findView() {
        bt_recharge = findViewById(R.id.bt_recharge);
        tv_rechargeProtocol = findViewById(R.id.tv_rechargeProtocol);

        // For a disabled method, the whole row is hidden and no button is added to list_cbt.
        if (BaseMerchant.getSomeoneMerchantBean().isUseWXPay()) {
            list_cbt.add((RadioButton) findViewById(R.id.rdb_weixin));
        } else {
            findViewById(R.id.layout_weixin).setVisibility(View.GONE);
        }

        if (BaseMerchant.getSomeoneMerchantBean().isUseAliPay()) {
            list_cbt.add((RadioButton) findViewById(R.id.rdb_zhifubao));
        } else {
            findViewById(R.id.layout_zhifubao).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }
}
