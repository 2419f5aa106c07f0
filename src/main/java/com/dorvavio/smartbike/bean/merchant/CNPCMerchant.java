/*
 * Configures the operator matched by com.cnpc.smartbike on top of DorvavioMerchant. The scan and
 * verification checks, the wallet and user-info lists, the recharge amounts and the help list all
 * come from the parent unchanged. The overrides are independent of one another and need no call
 * order, but the recharge notice and the about rows read getPhone and getEmail, so TradeinfoBean
 * must be set first.
 */
package com.dorvavio.smartbike.bean.merchant;

import android.content.Context;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.entity.SettingBean;
import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.mvp.block.about.aboutsetting.AboutSettingFragment;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.customfaster.util.event.ComponentEvent;

import java.util.LinkedList;
import java.util.List;

/**
 * Same as DorvavioMerchant except for toolbar colours, payment channels, the recharge notice and
 * the about list.
 */
public class CNPCMerchant extends DorvavioMerchant {

    public CNPCMerchant(Context context) {
        super(context);
    }

    @Override
    public int getMainToolbarBackgroundColor() {
        // Uses colorPrimary where BaseMerchant uses colorWidely. colorWidely moves to the toolbar
        // widgets in place of text_normal.
        return context.getResources().getColor(R.color.colorPrimary);
    }

    @Override
    public int getMainToolbarWidgetColor() {
        return context.getResources().getColor(R.color.colorWidely);
    }

    /**
     * Both payment flags are false here, and getRechargeDecrypt returns a notice instead of the
     * parent's null.
     */
    @Override
    public boolean isUseWXPay() {
        return false;
    }

    @Override
    public boolean isUseAliPay() {
        return false;
    }

    /**
     * 充值说明
     */
    @Override
    public String getRechargeDecrypt() {
        // getPhone supplies the operator's hotline from TradeinfoBean, or the mine_phone resource
        // when that is empty.
        return "本软件暂不支持第三方充值渠道\n请联系企业相关负责人: " + getPhone();
    }

    /**
     * Keeps only the email and phone rows of the parent's list, in the same order and with the
     * same AboutSettingFragment events. The agreement and deposit links are left out.
     */
    @Override
    public List getAboutSettingList() {
        TradeinfoBean tradeinfoBean = TradeinfoBean.getInstance();

        SettingBean settingBean3 = new SettingBean(context.getString(R.string.email), 2, getEmail(), null, new ComponentEvent(AboutSettingFragment.class.getName(), AboutSettingFragment.EVENT_EMAIL, new BundleUtil.Builder().putSerializable("data", null).build()));
        SettingBean settingBean4 = new SettingBean(context.getString(R.string.tel), 2, getPhone(), null, new ComponentEvent(AboutSettingFragment.class.getName(), AboutSettingFragment.EVENT_PHONE, new BundleUtil.Builder().putSerializable("data", null).build()));
        List list = new LinkedList();
        list.add(settingBean3);
        list.add(settingBean4);
        return list;
    }

    @Override
    public String getPackName() {
        return "com.cnpc.smartbike";
    }

    @Override
    public boolean isMainLightStyle() {
        // Pairs with the colorPrimary toolbar above. This is the only merchant shown that returns
        // false.
        return false;
    }

}
