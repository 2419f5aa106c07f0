/*
 * Lists rides by the credit they earned, using one inline delegate that binds each
 * RidelistBean.ListBean to the credit history row.
 */
package com.dorvavio.smartbike.widget.adapter;

import android.content.Context;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.RidelistBean;
import com.xq.customfaster.widget.adapter.BaseDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Credit history: the credit each ride earned, with its end time.
 */
public class CrieditHistoryAdapter extends MultiItemTypeAdapter {

    public CrieditHistoryAdapter(Context context, List datas) {
        super(context, datas);
        addItemViewDelegate(new BaseDelegate(context, datas) {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_credithistory;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                // Only RidelistBean.ListBean items match, the same type ConsumeHistoryDelegate
                // shows, so one ride list can feed both this adapter and BikeHistoryAdapter.
                return item instanceof RidelistBean.ListBean;
            }

            @Override
            protected void initView(ViewHolder holder, Object object, int position) {
                RidelistBean.ListBean bean = (RidelistBean.ListBean) object;
                // Rows show the end time, not the start time the consumption row uses.
                holder.setText(R.id.tv_time, bean.getTime_end());
                // Credit is shown with a plus sign, e.g. a credit of 2 becomes "+2".
                holder.setText(R.id.tv_credit, "+" + bean.getCredit());
            }

            @Override
            protected void initListener(ViewHolder holder, Object object, int position) {
            }
        });
    }
}
