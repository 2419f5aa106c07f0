/*
 * Binds each RechargelistBean.ListBean to the recharge history row, picking the row title from the
 * pay channel.
 */
package com.dorvavio.smartbike.widget.adapter;

import android.content.Context;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.RechargelistBean;
import com.xq.customfaster.widget.adapter.BaseDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One recharge: channel, time and amount. Rows take no clicks.
 */
public class RechargeHistoryDelegate extends BaseDelegate {

    public RechargeHistoryDelegate(Context context, List data) {
        super(context, data);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_rechargehistory;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Items of any other type, or null, are left to other delegates.
        return item instanceof RechargelistBean.ListBean;
    }

    @Override
    protected void initView(ViewHolder holder, Object object, int position) {
        RechargelistBean.ListBean bean = (RechargelistBean.ListBean) object;
        // Alipay is checked first, so a bean for which both isAliPay and isWXPay are true gets the
        // Alipay title; neither gives the plain recharge title.
        int title = bean.isAliPay() ? R.string.alipay_recharge : bean.isWXPay() ? R.string.wxpay_recharge : R.string.recharge;
        holder.setText(R.id.tv_title, context.getString(title));
        holder.setText(R.id.tv_time, bean.getTime());
        // Money is shown as added: 20 becomes "+20" followed by the money_unit string.
        holder.setText(R.id.tv_money, "+" + bean.getMoney() + context.getString(R.string.money_unit));
    }

    @Override
    protected void initListener(ViewHolder holder, Object object, int position) {
    }
}
