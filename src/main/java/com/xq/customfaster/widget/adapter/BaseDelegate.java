/*
 * Base for one row type of a RecyclerView list. It keeps a Context and the list's data, and splits
 * each bind into a view step and a listener step for subclasses.
 */
package com.xq.customfaster.widget.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 列表的一种条目：initView 显示数据，initListener 设置点击
 */
public abstract class BaseDelegate implements ItemViewDelegate<Object> {

    protected Context context;
    protected List data;

    public BaseDelegate(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void convert(ViewHolder holder, Object object, int position) {
        // Views are filled before listeners are set, and both steps get the same holder, item and
        // position.
        initView(holder, object, position);
        initListener(holder, object, position);
    }

    protected abstract void initView(ViewHolder holder, Object object, int position);

    protected abstract void initListener(ViewHolder holder, Object object, int position);
}
