/*
 * Registers one SettingDelegate built on the same list, so row layout, binding and clicks are all
 * decided there.
 */
package com.dorvavio.smartbike.widget.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * Settings rows, each SettingBean shown by SettingDelegate.
 */
public class SettingAdapter extends MultiItemTypeAdapter {

    public SettingAdapter(Context context, List datas) {
        super(context, datas);
        addItemViewDelegate(new SettingDelegate(context, datas));
    }
}
