/*
 * Holds the current user's profile, wallet and verification state as a CommonBean subclass, with
 * one process-wide copy in a static field. The merchant classes compare its flag fields against
 * exact values. These comparisons decide what a scan or verification still needs, and they also
 * fill the user-info rows. The DataBean helpers turn the numeric bike state into three yes-or-no
 * checks, and each helper tests a single value.
 */
package com.dorvavio.smartbike.bean.instance;

import com.dorvavio.smartbike.bean.httpbean.CommonBean;

import java.io.Serializable;

/**
 * The current user, shared through one static instance. getInstance returns null until setInstance
 * stores a bean. DorvavioMerchant reads its data without a null check.
 */
public class UserinfoBean extends CommonBean implements Serializable {

    /**
     * Shared by every reader. setInstance replaces it for all later getInstance callers.
     */
    private static UserinfoBean userinfoBean;

    public static void setInstance(UserinfoBean bean) {
        userinfoBean = bean;
    }

    public static UserinfoBean getInstance() {
        return userinfoBean;
    }

    private DataBean data;//用户信息

    /**
     * Overrides CommonBean's getData and returns this class's DataBean. It is null until setData
     * runs.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Delegates to DataBean.toString, which prints every user field, token included.
        return "UserinfoBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Serializable holder of the user fields. Setters store values unchanged with no range checks,
     * so state and the flags may hold values their comments do not list.
     */
    public static class DataBean implements Serializable{
        @Override
        public String toString() {
            return "DataBean{" +
                    "user_id=" + user_id +
                    ", user_phone='" + user_phone + '\'' +
                    ", check_idcard=" + check_idcard +
                    ", check_admin=" + check_admin +
                    ", state=" + state +
                    ", token='" + token + '\'' +
                    ", userico='" + userico + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", sex=" + sex +
                    ", birthday='" + birthday + '\'' +
                    ", playtimes=" + playtimes +
                    ", money=" + money +
                    ", givemoney=" + givemoney +
                    ", deposit=" + deposit +
                    ", deposit_state=" + deposit_state +
                    ", card_count=" + card_count +
                    ", credit=" + credit +
                    ", customer_id='" + customer_id + '\'' +
                    ", invite_code=" + invite_code +
                    '}';
        }

        private long user_id;//用户id
        /**
         * Shown as the value of the bound-phone row in DorvavioMerchant.getUserinfoSettingList. A
         * null value is passed through unchanged.
         */
        private String user_phone;//用户手机号
        /**
         * DorvavioMerchant treats only 1 as verified. With any other value, for example 2,
         * getVerificateCheckedType returns CHECKTYPE_IDCARD once the deposit check passes, and the
         * user-info row shows 未实名认证.
         */
        private long check_idcard;//是否实名 0：未实名  1：已实名
        /**
         * Only 1 satisfies an operator that sets check_admin to 1. Any other value makes
         * getScanCheckedType return CHECKTYPE_ADMIN before any other check runs.
         */
        private long check_admin;//是否管理员 0：非  1：是
        private long state;//用户车辆状态 0：空闲  1：用车中  2：开锁中
        private String token;//用户验证凭证
        private String userico;//用户头像
        /**
         * Becomes the value of the first user-info row, the only row that carries an edit event.
         */
        private String nickname;//用户昵称
        private long sex;//用户性别
        private String birthday;//用户生日
        private long playtimes;//用户骑行次数
        private double money;//钱包余额
        private double givemoney;//钱包赠送余额
        private double deposit;//钱包押金
        /**
         * Only 1 counts as paid. When the operator deposit is anything but 0, any other value here
         * makes both check methods return CHECKTYPE_DEPOSIT.
         */
        private long deposit_state;//押金状态 0未缴  1已缴
        private long card_count;//代金券数量
        private long credit;//账户评级
        private String customer_id;//信誉评级
        private long invite_code;//推荐码

        /**
         * The three state helpers each test one exact value. A state outside 0, 1 and 2, for
         * example 3, makes all three return false.
         */
        public boolean isFreeTime(){
            return state ==0;
        }

        public boolean isUnLockedSuccess(){
            return state ==1;
        }

        public boolean isUnLocking(){
            return state ==2;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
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

        public long getState() {
            return state;
        }

        public void setState(long state) {
            this.state = state;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserico() {
            return userico;
        }

        public void setUserico(String userico) {
            this.userico = userico;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getSex() {
            return sex;
        }

        public void setSex(long sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public long getPlaytimes() {
            return playtimes;
        }

        public void setPlaytimes(long playtimes) {
            this.playtimes = playtimes;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getGivemoney() {
            return givemoney;
        }

        public void setGivemoney(double givemoney) {
            this.givemoney = givemoney;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public long getDeposit_state() {
            return deposit_state;
        }

        public void setDeposit_state(long deposit_state) {
            this.deposit_state = deposit_state;
        }

        public long getCard_count() {
            return card_count;
        }

        public void setCard_count(long card_count) {
            this.card_count = card_count;
        }

        public long getCredit() {
            return credit;
        }

        public void setCredit(long credit) {
            this.credit = credit;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public long getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(long invite_code) {
            this.invite_code = invite_code;
        }
    }
}
