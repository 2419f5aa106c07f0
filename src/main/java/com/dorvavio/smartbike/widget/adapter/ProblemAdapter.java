/*
 * Shows problems as check boxes through one TextRectangleDelegate, keeping the ticked items in its
 * own list so the ticks survive view recycling.
 */
package com.dorvavio.smartbike.widget.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.mvp.block.feedback.problem.ProblemFragment;
import com.xq.androidfaster.bean.behavior.NumberTitleBehavior;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.customfaster.util.event.ComponentEvent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Problems to tick, several at once. Each change posts the ticked problems, in list order, to
 * ProblemFragment as EVENT_ITEMSELECT.
 */
public class ProblemAdapter extends MultiItemTypeAdapter {

    public ProblemAdapter(Context context, final List datas) {
        super(context, datas);
        addItemViewDelegate(new TextRectangleDelegate(context, datas) {
            // checked holds the ticked items themselves and is compared with equals; it is the
            // only record of ticks, since recycled check boxes are reset from it.
            private final List<Object> checked = new ArrayList<>();

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_problem;
            }

            @Override
            protected void initView(ViewHolder holder, Object object, int position) {
                super.initView(holder, object, position);
                CompoundButton cbt = holder.getView(R.id.cbt_title);
                // The old listener is removed before setChecked, otherwise restoring a recycled
                // box would fire the listener bound to its previous item and add or remove the
                // wrong entry.
                cbt.setOnCheckedChangeListener(null);
                cbt.setChecked(checked.contains(object));
            }

            @Override
            protected void initListener(ViewHolder holder, final Object object, int position) {
                CompoundButton cbt = holder.getView(R.id.cbt_title);
                cbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            checked.add(object);
                        } else {
                            // remove(Object) drops one equal entry; onCheckedChanged runs only on
                            // a real change, so an item is not added twice.
                            checked.remove(object);
                        }
                        // The selection is rebuilt in datas order rather than tick order: ticking
                        // C then A in [A, B, C] posts [A, C]; unticking the last one posts an
                        // empty list.
                        ArrayList<NumberTitleBehavior> selected = new ArrayList<>();
                        for (Object item : datas) {
                            if (checked.contains(item)) {
                                // Every item in datas that gets ticked must implement
                                // NumberTitleBehavior, or this cast throws.
                                selected.add((NumberTitleBehavior) item);
                            }
                        }
                        EventBus.getDefault().post(new ComponentEvent(ProblemFragment.class.getName(), ProblemFragment.EVENT_ITEMSELECT,
                                new BundleUtil.Builder().putSerializable("data", selected).build()));
                    }
                });
            }
        });
    }
}
