/*
 * Abstract delegate that binds TitleBehavior items to compound buttons. It shows each item's
 * title, stores the item in the button's tag and collects every bound button in list_cbt.
 * Subclasses can then walk all the buttons and map checked ones back to their items. It defines no
 * layout id and adds no listeners itself.
 */
package com.dorvavio.smartbike.widget.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.dorvavio.smartbike.R;
import com.xq.androidfaster.bean.behavior.TitleBehavior;
import com.xq.customfaster.widget.adapter.BaseDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.LinkedList;
import java.util.List;

public abstract class TextRectangleDelegate extends BaseDelegate {
    /**
     * Each button appears in this list only once, so a recycled holder's button is not added a
     * second time.
     */
    protected List<CompoundButton> list_cbt;

    public TextRectangleDelegate(Context context, List data) {
        super(context, data);
        list_cbt = new LinkedList<>();
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof TitleBehavior;
    }

    @Override
    protected void initView(ViewHolder holder, Object object, int position) {
        TitleBehavior behavior = (TitleBehavior) object;
        CompoundButton cbt = holder.getView(R.id.cbt_title);
        // The tag is refreshed on every bind, so a recycled button always points at the item it
        // currently shows.
        cbt.setTag(behavior);
        cbt.setText(behavior.getTitle());
        if (!list_cbt.contains(cbt)) {
            list_cbt.add(cbt);
        }
    }

    @Override
    protected void initListener(ViewHolder holder, Object object, int position) {

    }

}
