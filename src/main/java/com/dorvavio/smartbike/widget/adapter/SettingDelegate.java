/*
 * Binds settings rows to a list and turns a user's action on a row into either an activity launch
 * or a posted event. The SettingBean's numeric type, 1 to 6, decides both how the row looks in
 * initView and which interaction initListener wires up. The six interactions are plain navigation,
 * navigation carrying the bean, a toggle switch, a single-choice dialog, a multi-choice dialog and
 * a text-input dialog. Every interaction ends in go. For type 1, go starts an activity; for other
 * types it stores a result Bundle in the bean's ComponentEvent and posts that event on the default
 * EventBus. For types 2 to 6, the Bundle holds the bean under "data", and types 3 to 6 also put
 * the user's choice under "result".
 */
package com.dorvavio.smartbike.widget.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.behavior.SwitchBehavior;
import com.dorvavio.smartbike.bean.entity.SettingBean;
import com.dorvavio.smartbike.mvp.model.IntentManagerDao;
import com.xq.androidfaster.bean.behavior.TitleBehavior;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.util.event.ComponentEvent;
import com.xq.customfaster.widget.adapter.BaseDelegate;
import com.xq.customview.view.IconFontTextView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingDelegate extends BaseDelegate {
    public SettingDelegate(Context context, List data) {
        super(context, data);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Claims only SettingBean items, so other item classes in the same list are left to other
        // delegates.
        return item instanceof SettingBean;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_setting;
    }

    @Override
    protected void initView(ViewHolder holder, Object object, int position) {
        SettingBean bean = (SettingBean) object;
        holder.setText(R.id.tv_title, bean.getTitle());
        // An icon id of 0 means the row has no icon, so the image view is set to GONE and takes no
        // space, rather than staying visible and empty.
        if (bean.getIcon() != 0) {
            holder.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_icon, bean.getIcon());
        } else {
            holder.getView(R.id.iv_icon).setVisibility(View.GONE);
        }

        ViewGroup layout = holder.getView(R.id.layout);

        SwitchButton swi = holder.getView(R.id.swi);
        IconFontTextView tv_icon = holder.getView(R.id.tv_icon);
        TextView tv_data = holder.getView(R.id.tv_data);
        // The class of data depends on the type: String for 1, 2 and 6, SwitchBehavior for 3,
        // TitleBehavior for 4, and a List of TitleBehavior for 5. The casts below rely on this
        // match.
        Object data = bean.getData();
        if (bean.getType() == 1) {//跳转
            swi.setVisibility(View.INVISIBLE);
            tv_icon.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            tv_icon.setText(context.getResources().getString(R.string.ic_enter));
            // A null or empty string shows as blank text instead of throwing or showing "null".
            tv_data.setText(TextUtils.isEmpty((String) data) ? "" : (String) data);
        } else if (bean.getType() == 2) {//跳转（可设置）
            swi.setVisibility(View.INVISIBLE);
            tv_icon.setVisibility(View.INVISIBLE);
            // Unlike the other types, type 2 sets the whole layout view to GONE, so only the
            // title, icon and data text set outside it remain.
            layout.setVisibility(View.GONE);
            tv_data.setText(TextUtils.isEmpty((String) data) ? "" : (String) data);
        } else if (bean.getType() == 3) {//开关
            swi.setVisibility(View.VISIBLE);
            tv_icon.setVisibility(View.INVISIBLE);
            layout.setVisibility(View.VISIBLE);
            // Setting the state with no event updates the switch without firing its change
            // listener, so rebinding a recycled row does not post a toggle. Null data shows the
            // switch off, with empty text.
            swi.setCheckedImmediatelyNoEvent(data == null ? false : ((SwitchBehavior) data).isOpen());
            tv_data.setText(data == null ? "" : ((SwitchBehavior) data).stateDescript());
        } else if (bean.getType() == 4) {//单选列表
            swi.setVisibility(View.INVISIBLE);
            tv_icon.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            tv_icon.setText(context.getResources().getString(R.string.ic_unfold));
            tv_data.setText(data == null ? "" : ((TitleBehavior) data).getTitle());
        } else if (bean.getType() == 5) {//多选列表
            swi.setVisibility(View.INVISIBLE);
            tv_icon.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            tv_icon.setText(context.getResources().getString(R.string.ic_unfold));
            // Titles are joined with commas, and the trailing comma is dropped: selections "A" and
            // "B" build "A,B," and then "A,B". Null data or an empty list leaves an empty string.
            String title = "";
            if (data != null) {
                for (TitleBehavior behavior : (List<TitleBehavior>) data) {
                    title += behavior.getTitle() + ",";
                }
                if (title.endsWith(",")) {
                    title = title.substring(0, title.length() - 1);
                }
            }
            tv_data.setText(title);
        } else if (bean.getType() == 6) {//编辑
            swi.setVisibility(View.INVISIBLE);
            tv_icon.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            tv_icon.setText(context.getResources().getString(R.string.ic_editor));
            tv_data.setText(TextUtils.isEmpty((String) data) ? "" : (String) data);
        }
    }

    @Override
    protected void initListener(ViewHolder holder, Object object, int position) {
        final SettingBean settingBean = (SettingBean) object;
        View convertView = holder.getConvertView();
        SwitchButton swi = holder.getView(R.id.swi);
        // data and source are read once, when the row is bound, and captured by the listeners
        // below. For types 4 and 5, source must be the full List of TitleBehavior choices.
        final Object data = settingBean.getData();
        final Object source = settingBean.getSource();
        if (settingBean.getType() == 1) {//跳转
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No bundle is passed, because go handles type 1 by launching an activity, not
                    // by posting an event.
                    go(settingBean, null);
                }
            });
        } else if (settingBean.getType() == 2) {//跳转（可设置）
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new BundleUtil.Builder().putSerializable("data", settingBean).build();
                    go(settingBean, bundle);
                }
            });
        } else if (settingBean.getType() == 3) {//开关
            // A recycled row may still hold another row's click listener.
            convertView.setOnClickListener(null);
            // Every user toggle posts the new checked state under "result". Binding does not post,
            // because initView sets the state without events.
            swi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Bundle bundle = new BundleUtil.Builder()
                            .putBoolean("result", isChecked)
                            .putSerializable("data", settingBean).build();
                    go(settingBean, bundle);
                }
            });
        } else if (settingBean.getType() == 4) {//单选列表
            final List<TitleBehavior> list_source = (List<TitleBehavior>) source;
            // list_title is built in the same order as list_source, so the dialog's selected index
            // maps straight back to the matching TitleBehavior.
            final List<String> list_title = new LinkedList<>();
            for (TitleBehavior behavior : list_source) {
                list_title.add((String) behavior.getTitle());
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(context)
                            .title("请选择...")
                            .iconRes(R.mipmap.ic_launcher)
                            .items(list_title)
                            .widgetColor(context.getResources().getColor(R.color.colorPrimary))
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // autoDismiss(false) below stops the dialog from closing on
                                    // its own, so it has to be dismissed here.
                                    dialog.dismiss();
                                    // An event is posted only for a real change: when nothing was
                                    // chosen before (data is null) or when the picked title
                                    // differs from the current one. For example, if current is
                                    // "Low" and the user picks "Low", the dialog just closes.
                                    if (data == null || !list_source.get(which).getTitle().equals(((TitleBehavior) data).getTitle())) {
                                        Bundle bundle = new BundleUtil.Builder()
                                                .putSerializable("result", (Serializable) list_source.get(which))
                                                .putSerializable("data", settingBean).build();
                                        go(settingBean, bundle);
                                    }
                                }
                            })
                            .autoDismiss(false)
                            .show();
                }
            });
        } else if (settingBean.getType() == 5) {//多选列表
            final List<TitleBehavior> list_source = (List<TitleBehavior>) source;
            final List<String> list_title = new LinkedList<>();
            for (TitleBehavior behavior : list_source) {
                list_title.add((String) behavior.getTitle());
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(context)
                            .title("请选择...")
                            .iconRes(R.mipmap.ic_launcher)
                            .items(list_title)
                            .positiveText("确定")
                            .widgetColor(context.getResources().getColor(R.color.colorPrimary))
                            .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                                // Returning true accepts every check and uncheck. The final
                                // selection is read from getSelectedIndices when the positive
                                // button is pressed.
                                @Override
                                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                    return true;
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    // If the user confirms with nothing checked, no event is
                                    // posted. Otherwise each checked index is looked up in
                                    // list_source, in the order getSelectedIndices returns them:
                                    // checking items 0 and 2 posts a list of those two
                                    // TitleBehavior items.
                                    if (dialog.getSelectedIndices().length >= 1) {
                                        // An ArrayList is used because the Bundle needs a
                                        // Serializable value, and the List interface is not one.
                                        ArrayList<TitleBehavior> list = new ArrayList<>();
                                        for (int i : dialog.getSelectedIndices()) {
                                            list.add(list_source.get(i));
                                        }
                                        Bundle bundle = new BundleUtil.Builder()
                                                .putSerializable("result", list)
                                                .putSerializable("data", settingBean).build();
                                        go(settingBean, bundle);
                                    }
                                }
                            })
                            .show();
                }
            });
        } else if (settingBean.getType() == 6) {//编辑
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The input field is pre-filled with the current value and has an empty hint.
                    // The title prompts for this setting's own title.
                    new MaterialDialog.Builder(context)
                            .title("请输入" + settingBean.getTitle())
                            .iconRes(R.mipmap.ic_launcher)
                            .widgetColor(context.getResources().getColor(R.color.colorPrimary))
                            .input(TextUtils.isEmpty((String) data) ? "" : (String) data, "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The text is read straight from the edit field when the
                                    // positive button is pressed.
                                    String str = dialog.getInputEditText().getText().toString();
                                    // Empty input posts nothing. Any non-empty text is posted,
                                    // even if it equals the current value.
                                    if (!TextUtils.isEmpty(str)) {
                                        Bundle bundle = new BundleUtil.Builder()
                                                .putString("result", str)
                                                .putSerializable("data", settingBean).build();
                                        go(settingBean, bundle);
                                    }
                                }
                            })
                            .show();
                }
            });
        }
    }

    /**
     * Launches an activity for type 1, or posts an event for every other type. For type 1, the
     * event is a launch target: a String or a Bundle handed to IntentManagerDao. If the target is
     * null, a toast is shown instead.
     */
    public void go(SettingBean setting, Bundle bundle) {
        if (setting.getType() == 1) {
            if (setting.getEvent() == null) {
                ToastUtils.showShort("Can't find the activity");
            } else {
                if (setting.getEvent() instanceof String) {
                    new IntentManagerDao(context, (String) setting.getEvent()).startActivity();
                } else {
                    new IntentManagerDao(context, (Bundle) setting.getEvent()).startActivity();
                }
            }
        } else {
            // For types other than 1, the event must be a ComponentEvent. The result bundle is
            // attached to it before posting, so EventBus subscribers read the user's choice from
            // the event. A null event means the action is silently dropped.
            if (setting.getEvent() != null) {
                ((ComponentEvent) setting.getEvent()).setBundle(bundle);
                EventBus.getDefault().post(setting.getEvent());
            }
        }
    }

}
