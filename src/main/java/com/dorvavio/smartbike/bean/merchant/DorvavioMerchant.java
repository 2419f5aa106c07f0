/*
 * Default operator configuration, extended by the other merchants. It reads the shared
 * TradeinfoBean and UserinfoBean to find which requirement still blocks a scan or a verification.
 * It also builds the wallet, user-info, recharge, about and help lists as LinkedLists of display
 * beans. Both instances must hold data before the check and list methods run, since they chain
 * getData() directly. Web links get the owner id through the merchant that matches the running
 * package.
 */
package com.dorvavio.smartbike.bean.merchant;

import android.content.Context;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.entity.SettingBean;
import com.dorvavio.smartbike.bean.httpbean.RechargeInfoBean;
import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.mvp.block.about.aboutsetting.AboutSettingFragment;
import com.dorvavio.smartbike.mvp.block.detail.detail.DetailActivity;
import com.dorvavio.smartbike.mvp.block.recharge.recharge.RechargeActivity;
import com.dorvavio.smartbike.mvp.block.userinfo.userinfosetting.UserinfoSettingFragment;
import com.xq.androidfaster.bean.entity.NumberTitleBean;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.customfaster.util.event.ComponentEvent;

import java.util.LinkedList;
import java.util.List;

public class DorvavioMerchant extends BaseMerchant {
    public DorvavioMerchant(Context context) {
        super(context);
    }

    @Override
    public String getPackName() {
        return "com.dorvavio.smartbike";
    }

    /**
     * True only when getScanCheckedType finds no unmet requirement.
     */
    @Override
    public boolean isScanCheckedPass() {
        return getScanCheckedType() == CHECKTYPE_SCANPASS;
    }

    /**
     * @return 获取验证类型
     */
    @Override
    public int getScanCheckedType() {
        UserinfoBean userinfoBean = UserinfoBean.getInstance();
        TradeinfoBean tradeinfoBean = TradeinfoBean.getInstance();
        // The checks run in a fixed order, and the first unmet one decides the result. Example:
        // admin required and met, deposit 99, user deposit_state 0 gives CHECKTYPE_DEPOSIT, even
        // if real-name is also missing.
        if (tradeinfoBean.getData().getCheck_admin() == 1 && userinfoBean.getData().getCheck_admin() != 1) {
            return CHECKTYPE_ADMIN;
        } else if (tradeinfoBean.getData().getDeposit() != 0 && userinfoBean.getData().getDeposit_state() != 1) {
            return CHECKTYPE_DEPOSIT;
        } else if (tradeinfoBean.getData().getCheck_idcard() == 1 && userinfoBean.getData().getCheck_idcard() != 1) {
            return CHECKTYPE_IDCARD;
        }

        return CHECKTYPE_SCANPASS;
    }

    @Override
    public boolean isVerificateCheckedPass() {
        // Compares against CHECKTYPE_VERIFICATEPASS, not CHECKTYPE_SCANPASS, because
        // getVerificateCheckedType returns 2 when it passes.
        return getVerificateCheckedType() == CHECKTYPE_VERIFICATEPASS;
    }

    @Override
    public int getVerificateCheckedType() {
        UserinfoBean userinfoBean = UserinfoBean.getInstance();
        // Unlike the scan check, this makes no admin check and requires real-name whatever the
        // operator's check_idcard flag is. Example: operator deposit 0 and user check_idcard 0
        // gives CHECKTYPE_IDCARD.
        if (TradeinfoBean.getInstance().getData().getDeposit() != 0 && userinfoBean.getData().getDeposit_state() != 1) {
            return CHECKTYPE_DEPOSIT;
        } else if (userinfoBean.getData().getCheck_idcard() != 1) {
            return CHECKTYPE_IDCARD;
        }

        return CHECKTYPE_VERIFICATEPASS;
    }

    /**
     * @return 钱包内的设置
     */
    @Override
    public List getWalletSettingList() {
        // Rows appear in the order added: recharge, coupon, recharge contract, detail. The
        // recharge and detail rows carry a bundle naming an activity class under the key
        // "activity". The coupon row carries the operator's card_url, and the contract row carries
        // a formatted URL.
        List list = new LinkedList();
        SettingBean setting1 = new SettingBean(R.mipmap.ic_rechargemoenry, context.getString(R.string.recharge_money), 1, null, null, new BundleUtil.Builder().putString("activity", RechargeActivity.class.getName()).build());//充值
        SettingBean setting2 = new SettingBean(R.mipmap.ic_coupon, context.getString(R.string.my_coupon), 1, null, null, TradeinfoBean.getInstance().getData().getCard_url());//优惠劵
        // The URL goes through getSomeoneMerchantBean, which returns null if no merchant matches
        // the running package.
        SettingBean setting3 = new SettingBean(R.mipmap.ic_important, context.getString(R.string.recharge_contract), 1, null, null, BaseMerchant.getSomeoneMerchantBean().formatWebUrl("http://www.bikeshare.example/share/app/deposit?ownerid=%d"));//充值合约
        SettingBean setting4 = new SettingBean(R.mipmap.ic_detail, context.getString(R.string.detail), 1, null, null, new BundleUtil.Builder().putString("activity", DetailActivity.class.getName()).build());//明细
        list.add(setting1);
        list.add(setting2);
        list.add(setting3);
        list.add(setting4);
        return list;
    }

    @Override
    public List getUserinfoSettingList() {
        UserinfoBean userinfoBean = UserinfoBean.getInstance();

        List list = new LinkedList();
        // Only the nickname row carries an event: UserinfoSettingFragment's EVENT_INPUTNAME with
        // no bundle. The phone and real-name rows carry none.
        SettingBean setting1 = new SettingBean(context.getString(R.string.nikename), 6, userinfoBean.getData().getNickname(), null, new ComponentEvent(UserinfoSettingFragment.class.getName(), UserinfoSettingFragment.EVENT_INPUTNAME, null));//用户名
        SettingBean setting2 = new SettingBean(context.getString(R.string.bind_tel), 2, userinfoBean.getData().getUser_phone(), null, null);

        // Any check_idcard other than 1, including 0 or 2, shows 未实名认证.
        SettingBean setting3 = new SettingBean(context.getString(R.string.id_verification), 2, (userinfoBean.getData().getCheck_idcard() == 1) ? "已实名认证" : "未实名认证", null, null);

        list.add(setting1);
        list.add(setting2);
        list.add(setting3);
        return list;
    }

    /**
     * @return 默认的充值列表
     */
    @Override
    public List getDefaultRechargeMoneyList() {
        List list = new LinkedList();
        // Four fixed amounts, 10, 50, 100 and 200, each with a null second argument.
        list.add(new RechargeInfoBean.ListBean(10, null));
        list.add(new RechargeInfoBean.ListBean(50, null));
        list.add(new RechargeInfoBean.ListBean(100, null));
        list.add(new RechargeInfoBean.ListBean(200, null));
        return list;
    }

    @Override
    public List getAboutSettingList() {
        TradeinfoBean tradeinfoBean = TradeinfoBean.getInstance();

        // The agreement and deposit rows link to URLs formatted with the owner id. The email and
        // phone rows show getEmail and getPhone and carry AboutSettingFragment events whose bundle
        // holds a null "data" entry.
        SettingBean settingBean1 = new SettingBean(context.getString(R.string.user_contract), 1, null, null, BaseMerchant.getSomeoneMerchantBean().formatWebUrl("http://www.bikeshare.example/share/app/agreement?ownerid=%d"));
        SettingBean settingBean2 = new SettingBean("押金说明", 1, null, null, BaseMerchant.getSomeoneMerchantBean().formatWebUrl("http://www.bikeshare.example/share/app/deposit?ownerid=%d"));
        SettingBean settingBean3 = new SettingBean(context.getString(R.string.email), 2, getEmail(), null, new ComponentEvent(AboutSettingFragment.class.getName(), AboutSettingFragment.EVENT_EMAIL, new BundleUtil.Builder().putSerializable("data", null).build()));
        SettingBean settingBean4 = new SettingBean(context.getString(R.string.tel), 2, getPhone(), null, new ComponentEvent(AboutSettingFragment.class.getName(), AboutSettingFragment.EVENT_PHONE, new BundleUtil.Builder().putSerializable("data", null).build()));
        List list = new LinkedList();
        list.add(settingBean1);
        list.add(settingBean2);
        list.add(settingBean3);
        list.add(settingBean4);
        return list;
    }

    /**
     * @return 帮助文档列表数据
     */
    @Override
    public List getProblemList() {
        List data = new LinkedList();
        // Pairs the resources problem_1 to problem_6 with the numbers 1 to 6, in the same order.
        data.add(new NumberTitleBean(context.getString(R.string.problem_1), 1));
        data.add(new NumberTitleBean(context.getString(R.string.problem_2), 2));
        data.add(new NumberTitleBean(context.getString(R.string.problem_3), 3));
        data.add(new NumberTitleBean(context.getString(R.string.problem_4), 4));
        data.add(new NumberTitleBean(context.getString(R.string.problem_5), 5));
        data.add(new NumberTitleBean(context.getString(R.string.problem_6), 6));
        return data;
    }

    /**
     * @return 是否使用jpush
     */
    @Override
    public boolean isUseJpush() {
        return false;
    }

    /**
     * @return 是否使用微信支付
     */
    @Override
    public boolean isUseWXPay() {
        return true;
    }

    /**
     * @return 是否使用支付宝支付
     */
    @Override
    public boolean isUseAliPay() {
        return true;
    }

    /**
     * 充值说明
     */
    @Override
    public String getRechargeDecrypt() {
        // No recharge notice for this operator. CNPCMerchant overrides this with contact text.
        return null;
    }

    /**
     * @return 押金说明
     */
    @Override
    public String getDepositDecrypt() {
        return context.getString(R.string.deposit_decrypt);
    }

    /**
     * @return 邀请说明
     */
    @Override
    public String getInviteDecrypt() {
        return context.getString(R.string.invite_decrypt);
    }

}
