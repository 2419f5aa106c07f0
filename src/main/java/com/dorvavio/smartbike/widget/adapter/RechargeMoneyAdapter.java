/*
 * Shows recharge amounts as check boxes through one TextRectangleDelegate and keeps the chosen
 * item in that delegate, so recycled rows show the right tick.
 */
package com.dorvavio.smartbike.widget.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.mvp.block.recharge.rechargemoney.RechargeMoneyFragment;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.customfaster.util.event.ComponentEvent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * Recharge amounts, one chosen at a time. A pick unchecks the others and posts the amount to
 * RechargeMoneyFragment as EVENT_ITEMSELECT.
 */
public class RechargeMoneyAdapter extends MultiItemTypeAdapter {

    public RechargeMoneyAdapter(Context context, List datas) {
        super(context, datas);
        addItemViewDelegate(new TextRectangleDelegate(context, datas) {
            // chosen is compared by identity, so it must be the very object held in datas; it is
            // null until the first pick.
            private Object chosen;

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_rechargemoney;
            }

            @Override
            protected void initView(ViewHolder holder, Object object, int position) {
                super.initView(holder, object, position);
                CompoundButton cbt = holder.getView(R.id.cbt_title);
                // Cleared first so restoring the box's state does not run the listener of the item
                // the view showed before and post a false pick.
                cbt.setOnCheckedChangeListener(null);
                cbt.setChecked(object == chosen);
            }

            @Override
            protected void initListener(ViewHolder holder, final Object object, int position) {
                CompoundButton cbt = holder.getView(R.id.cbt_title);
                cbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking posts nothing, and unchecking the chosen box itself leaves
                        // chosen unchanged.
                        if (!isChecked) {
                            return;
                        }
                        chosen = object;
                        // The other boxes in list_cbt are unchecked here; their listeners then see
                        // isChecked false and return early, so only this pick is posted.
                        for (CompoundButton other : list_cbt) {
                            if (other != buttonView) {
                                other.setChecked(false);
                            }
                        }
                        // Each item must be Serializable, or this cast throws before the event is
                        // posted.
                        EventBus.getDefault().post(new ComponentEvent(RechargeMoneyFragment.class.getName(), RechargeMoneyFragment.EVENT_ITEMSELECT,
                                new BundleUtil.Builder().putSerializable("data", (Serializable) object).build()));
                    }
                });
            }
        });
    }
}
