/*
 * Binds the ride screen's text views and fills them from the bean the fragment pushes after each
 * unlocked poll. Distance and calories are divided by 1000 for display, and the problem label
 * opens a dialog showing the merchant phone number.
 */
package com.dorvavio.smartbike.mvp.block.main.biking;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.entity.BikingDataBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.util.tools.DateUtils;
import com.xq.customfaster.base.base.CustomBaseView;
import com.xq.fasterdialog.base.BaseDialog;
import com.xq.fasterdialog.dialog.NormalDialog;

public class BikingView extends CustomBaseView<IBikingPresenter> implements IBikingView {
    private TextView tv_time;
    private TextView tv_number;
    private TextView tv_distance;
    private TextView tv_cal;

    private TextView tv_money;
    private TextView tv_problem;
    private TextView tv_finishbiking;


    public BikingView(IBikingPresenter callbackPresenter) {
        super(callbackPresenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        findView();
    }

    /**
     * Looks up each TextView once, and refreshBikingData relies on these fields being set.
     */
    private void findView() {
        tv_time = findViewById(R.id.tv_time);
        tv_distance = findViewById(R.id.tv_distance);
        tv_cal = findViewById(R.id.tv_cal);
        tv_number = findViewById(R.id.tv_number);
        tv_money = findViewById(R.id.tv_money);
        tv_problem = findViewById(R.id.tv_problem);
        tv_finishbiking = findViewById(R.id.tv_finishbiking);
    }

    @Override
    public void refreshBikingData(BikingDataBean bikingDataBean) {
        // A null bean leaves the values already shown in place.
        if (bikingDataBean == null) {
            return;
        }
        // getDataBean() must be non-null here; the fragment sets it before calling.
        tv_time.setText(DateUtils.formatTimeForHMWatchEnglish((int) bikingDataBean.getDataBean().getRide_time()));
        tv_number.setText("" + bikingDataBean.getDataBean().getBike_code());
        tv_money.setText(bikingDataBean.getDataBean().getOrder_money() + getString(R.string.money_unit));
        // Example: a stored distance of 2500 divided by 1000 passes 2.5 to format_km.
        tv_distance.setText(String.format(getString(R.string.format_km), bikingDataBean.getDistancce() / 1000));
        tv_cal.setText(String.format(getString(R.string.format_cal), bikingDataBean.getCal() / 1000));
        // The finish label is hidden on every refresh.
        tv_finishbiking.setVisibility(View.GONE);
        // The listener is reassigned on each refresh, and each one opens the same dialog.
        tv_problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's single button has an empty handler.
                new NormalDialog(getContext()).setTile(getString(R.string.hint)).setContent(String.format(getString(R.string.format_if_cant_finish_ride), BaseMerchant.getSomeoneMerchantBean().getPhone()))
                        .setNegativeText(NormalDialog.SURE).setNegativeListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                    }
                }).show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_biking;
    }
}
