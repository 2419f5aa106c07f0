/*
 * Holds the operator-wide settings as a CommonBean subclass and shares the latest copy through a
 * static slot. A bean is stored with setInstance and later read as getInstance().getData(). The
 * merchant classes read the email, phone, deposit, check flags and coupon target from it to build
 * contact text, check results and setting rows. getInstance is null until setInstance runs, and
 * getData is null until setData runs, so any caller that chains both needs a fully filled bean
 * stored first.
 */
package com.dorvavio.smartbike.bean.instance;

import com.dorvavio.smartbike.bean.httpbean.CommonBean;

import java.io.Serializable;

public class TradeinfoBean extends CommonBean implements Serializable {

    /**
     * Process-wide slot. Replacing it changes what every later reader sees, including
     * BaseMerchant.getEmail and getPhone and every DorvavioMerchant check.
     */
    private static TradeinfoBean tradeinfoBean;

    public static void setInstance(TradeinfoBean bean) {
        tradeinfoBean = bean;
    }

    public static TradeinfoBean getInstance() {
        return tradeinfoBean;
    }

    /**
     * Stays null until setData stores a value, yet the merchant classes call getData() and then
     * its getters with no check.
     */
    private DataBean data;

    @Override
    public String toString() {
        // Delegates to DataBean.toString, so the text lists every operator field, or "data=null"
        // when nothing is set.
        return "TradeinfoBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Overrides CommonBean's getData and returns this class's DataBean, so callers read the
     * operator fields without a cast.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable holder of the operator fields. Setters store values unchanged and check
     * nothing, so the flag fields may hold any long.
     */
    public static class DataBean implements Serializable{
        @Override
        public String toString() {
            return "DataBean{" +
                    "name='" + name + '\'' +
                    ", deposit=" + deposit +
                    ", balance=" + balance +
                    ", mode_id=" + mode_id +
                    ", fee=" + fee +
                    ", check_idcard=" + check_idcard +
                    ", check_admin=" + check_admin +
                    ", push_show=" + push_show +
                    ", push_title='" + push_title + '\'' +
                    ", push_img='" + push_img + '\'' +
                    ", push_url='" + push_url + '\'' +
                    ", version=" + version +
                    ", down_url='" + down_url + '\'' +
                    ", app_email='" + app_email + '\'' +
                    ", app_phone='" + app_phone + '\'' +
                    ", card_url='" + card_url + '\'' +
                    '}';
        }

        private String name;//当前运营商名称
        /**
         * DorvavioMerchant treats any value other than exactly 0 as "a deposit is required".
         */
        private double deposit;//押金金额（元）
        private double balance;//可归还余额（元）
        private long mode_id;//运营模式
        private double fee;//平台费用（元）
        /**
         * Only the value 1 switches this check on in DorvavioMerchant.getScanCheckedType. Any
         * other value leaves it off.
         */
        private long check_idcard;//是否强制实名认证
        /**
         * Only the value 1 makes DorvavioMerchant.getScanCheckedType require an administrator
         * user, and that check runs before the deposit and real-name checks.
         */
        private long check_admin;//是否强制管理员验证
        private long push_show;//是否显示首页消息
        private String push_title;//首页活动消息标题
        private String push_img;//首页活动消息图片
        private String push_url;//首页活动消息链接
        private String version;//当前APP最新版本号
        private String down_url;//最新版本下载地址
        /**
         * If this is null or empty, BaseMerchant.getEmail falls back to the mine_email string
         * resource. Otherwise it is shown as is.
         */
        private String app_email;//系统邮箱
        /**
         * If this is null or empty, BaseMerchant.getPhone falls back to the mine_phone resource.
         * The result also ends CNPCMerchant's recharge notice.
         */
        private String app_phone;//系统客服热线
        /**
         * Passed unchanged as the target of the wallet coupon row in
         * DorvavioMerchant.getWalletSettingList. It may be null.
         */
        private String card_url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public long getMode_id() {
            return mode_id;
        }

        public void setMode_id(long mode_id) {
            this.mode_id = mode_id;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public long getCheck_idcard() {
            return check_idcard;
        }

        public void setCheck_idcard(long check_idcard) {
            this.check_idcard = check_idcard;
        }

        public long getCheck_admin() {
            return check_admin;
        }

        public void setCheck_admin(long check_admin) {
            this.check_admin = check_admin;
        }

        public long getPush_show() {
            return push_show;
        }

        public void setPush_show(long push_show) {
            this.push_show = push_show;
        }

        public String getPush_title() {
            return push_title;
        }

        public void setPush_title(String push_title) {
            this.push_title = push_title;
        }

        public String getPush_img() {
            return push_img;
        }

        public void setPush_img(String push_img) {
            this.push_img = push_img;
        }

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDown_url() {
            return down_url;
        }

        public void setDown_url(String down_url) {
            this.down_url = down_url;
        }

        public String getApp_email() {
            return app_email;
        }

        public void setApp_email(String app_email) {
            this.app_email = app_email;
        }

        public String getApp_phone() {
            return app_phone;
        }

        public void setApp_phone(String app_phone) {
            this.app_phone = app_phone;
        }

        public String getCard_url() {
            return card_url;
        }

        public void setCard_url(String card_url) {
            this.card_url = card_url;
        }
    }
}
