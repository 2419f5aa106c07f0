/*
 * Adapts FamiliarRecyclerView to RecyclerViewInterface by forwarding each interface method to the
 * matching header, footer or empty-view call of the superclass. The interface takes Object
 * parameters, so callers must pass a View; a non-null value of any other type fails the cast with
 * ClassCastException.
 */
package com.xq.customfaster.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

/**
 * 自定义recyclerview，其供应商可以更换
 */
public class CustomRecyclerView extends FamiliarRecyclerView implements RecyclerViewInterface {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addHeadView(Object obj) {
        super.addHeaderView((View) obj);
    }

    @Override
    public void addFootView(Object obj) {
        super.addFooterView((View) obj);
    }

    @Override
    public int getHeadCount() {
        return super.getHeaderViewsCount();
    }

    @Override
    public int getFootCount() {
        return super.getFooterViewsCount();
    }

    @Override
    public void setEmptyView(Object obj) {
        // Always passes true as the library's second setEmptyView argument, so callers of the
        // interface cannot choose that flag.
        super.setEmptyView((View) obj, true);
    }
}
