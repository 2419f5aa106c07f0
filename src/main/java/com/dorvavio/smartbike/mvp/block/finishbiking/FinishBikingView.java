/*
 * Ride summary layout bound to the finish-biking presenter. After creation it looks up its text
 * fields and button, sets the toolbar title and wires the button to the presenter's finishSelf.
 * The presenter calls refreshBikingData, which fills each field from the bean's nested data bean
 * and from its distance and calorie values.
 */
package com.dorvavio.smartbike.mvp.block.finishbiking;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.entity.BikingDataBean;
import com.dorvavio.smartbike.util.tools.DateUtils;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.customfaster.base.base.CustomBaseView;

@TopContainer
public class FinishBikingView extends CustomBaseView<IFinishBikingPresenter> implements
        IFinishBikingView {
    private TextView tv_orderMoney;
    private TextView tv_time;
    private TextView tv_balance;
    private TextView tv_freeCard;
    private TextView tv_distance;
    private TextView tv_cal;
    private Button bt_finish;

    public FinishBikingView(IFinishBikingPresenter mPresenter) {
        super(mPresenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // The lookups must come first: the click wiring and refreshBikingData both use these
        // fields and would hit null without them.
        findView();
        initToolbar(getString(R.string.ride_detail));
        initbt_finish();
    }

    private void initbt_finish() {
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().finishSelf();
            }
        });
    }

    private void findView() {
        tv_orderMoney = findViewById(R.id.tv_orderMoney);
        tv_time = findViewById(R.id.tv_time);
        tv_balance = findViewById(R.id.tv_balance);
        tv_freeCard = findViewById(R.id.tv_freeCard);
        tv_distance = findViewById(R.id.tv_distance);
        tv_cal = findViewById(R.id.tv_cal);
        bt_finish = findViewById(R.id.bt_finish);
    }

    @Override
    public void refreshBikingData(BikingDataBean bikingDataBean) {
        // Ride time is cast to int before DateUtils formats it.
        tv_time.setText(DateUtils.formatTimeForHMWatchEnglish((int) bikingDataBean.getDataBean().getRide_time()));
        tv_orderMoney.setText(getString(R.string.expense) + bikingDataBean.getDataBean().getOrder_money() + getString(R.string.money_unit));
        tv_balance.setText(bikingDataBean.getDataBean().getMoney() + getString(R.string.money_unit));
        // Appending an empty string turns the card count into text, because passing a bare int to
        // setText would be read as a resource id.
        tv_freeCard.setText(bikingDataBean.getDataBean().getCard_count() + "");
        // Distance is divided by 1000.0 before formatting, so a stored 2500 gives 2.5 to the
        // format_km pattern.
        tv_distance.setText(String.format(getString(R.string.format_km), bikingDataBean.getDistancce() / 1000.0));
        // Calories are scaled the same way, so 1000 becomes 1.0, before format_cal is applied.
        tv_cal.setText(String.format(getString(R.string.format_cal), bikingDataBean.getCal() / 1000.0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finishbiking;
    }
}
