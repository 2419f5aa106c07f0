/*
 * Binds each RidelistBean.ListBean of a list to the consumption row layout, filling three text
 * views from the ride's fields.
 */
package com.dorvavio.smartbike.widget.adapter;

import android.content.Context;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.RidelistBean;
import com.xq.customfaster.widget.adapter.BaseDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One ride: bike code, start time and cost. Rows take no clicks.
 */
public class ConsumeHistoryDelegate extends BaseDelegate {

    public ConsumeHistoryDelegate(Context context, List data) {
        super(context, data);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_consumehistory;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Items of any other type, and null, are left to other delegates of the same adapter.
        return item instanceof RidelistBean.ListBean;
    }

    @Override
    protected void initView(ViewHolder holder, Object object, int position) {
        RidelistBean.ListBean bean = (RidelistBean.ListBean) object;
        // The bike code is passed through String.format into the format_bike_code string.
        holder.setText(R.id.tv_number, String.format(context.getString(R.string.format_bike_code), bean.getBike_code()));
        holder.setText(R.id.tv_time, bean.getTime_start());
        // The cost is shown as spent: an order money of 3.5 becomes "-3.5" followed by the
        // money_unit string.
        holder.setText(R.id.tv_money, "-" + bean.getOrder_money() + context.getString(R.string.money_unit));
    }

    @Override
    protected void initListener(ViewHolder holder, Object object, int position) {
    }
}
