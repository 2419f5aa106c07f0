package com.dorvavio.smartbike.widget.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * Ride history rows, shown as in the consumption history.
 */
public class BikeHistoryAdapter extends MultiItemTypeAdapter {

    public BikeHistoryAdapter(Context context, List datas) {
        super(context, datas);
        addItemViewDelegate(new ConsumeHistoryDelegate(context, datas));
    }
}
