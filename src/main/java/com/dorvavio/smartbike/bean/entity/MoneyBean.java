/*
 * Number-title pair whose title is the localized recharge label followed directly by the amount.
 */
package com.dorvavio.smartbike.bean.entity;

import com.dorvavio.smartbike.App;
import com.dorvavio.smartbike.R;
import com.xq.androidfaster.bean.entity.NumberTitleBean;

public class MoneyBean extends NumberTitleBean {

    public MoneyBean(Number moneyNumber) {
        // Needs App.getApp() to be non-null, so construct it only after Application.onCreate.
        super(App.getApp().getString(R.string.recharge_money) + moneyNumber, moneyNumber);
    }

}
