/*
 * Binds TitleBehavior items as plain title rows using item_title. The row shows the item's title,
 * and no click handling is attached.
 */
package com.dorvavio.smartbike.widget.adapter;

import android.content.Context;

import com.dorvavio.smartbike.R;
import com.xq.androidfaster.bean.behavior.TitleBehavior;
import com.xq.customfaster.widget.adapter.BaseDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TitleDelegate extends BaseDelegate {
    public TitleDelegate(Context context, List data) {
        super(context, data);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_title;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof TitleBehavior;
    }

    @Override
    protected void initView(ViewHolder holder, Object object, int position) {
        TitleBehavior behavior = (TitleBehavior) object;
        // The title is cast to String, so getTitle must return a String for items shown here.
        holder.setText(R.id.tv_title, (String) behavior.getTitle());
    }

    @Override
    protected void initListener(ViewHolder holder, Object object, int position) {

    }

}
