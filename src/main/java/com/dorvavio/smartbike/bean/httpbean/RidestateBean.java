/*
 * Reports a ride's state through a ride status, a key type, ride and pay times, a sleep value,
 * money and card figures, and a lock id. The payload turns ride_status into four checks covering
 * unlocking, unlocked, finished riding and failed unlocking; every other field is passed through
 * unchanged.
 */
package com.dorvavio.smartbike.bean.httpbean;

import java.io.Serializable;

public class RidestateBean extends CommonBean implements Serializable {

    private DataBean data;

    @Override
    public String toString() {
        return "RidestateBean{" +
                "data=" + data +
                '}';
    }

    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The values 0 to 3 map one-to-one onto the four status checks below, so exactly one of
         * them is true for those values; any other value, such as 4 or -1, makes all four false.
         */
        private long ride_status;
        private long key_type;
        /**
         * This class fixes no unit for ride_time, pay_time or sleep; they are kept as received.
         */
        private long ride_time;
        private long pay_time;
        private long sleep;
        private double order_money;
        private long bike_code;
        /**
         * money, card_balance and order_money are doubles, while card_count and use_cards are long
         * counts that default to 0.
         */
        private double money;
        private long card_count;
        private double card_balance;
        private long use_cards;
        /**
         * The only string among the identifiers, since bike_code is a long.
         */
        private String lock_id;


        /**
         * Prints lock_id after bike_code rather than in field order and leaves it unquoted, so a
         * null prints as bare null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ride_status=" + ride_status +
                    ", key_type=" + key_type +
                    ", ride_time=" + ride_time +
                    ", pay_time=" + pay_time +
                    ", sleep=" + sleep +
                    ", order_money=" + order_money +
                    ", bike_code=" + bike_code +
                    ", lock_id=" + lock_id +
                    ", money=" + money +
                    ", card_count=" + card_count +
                    ", card_balance=" + card_balance +
                    ", use_cards=" + use_cards +
                    '}';
        }

        public long getRide_status() {
            return ride_status;
        }

        public void setRide_status(long ride_status) {
            this.ride_status = ride_status;
        }

        public long getKey_type() {
            return key_type;
        }

        public void setKey_type(long key_type) {
            this.key_type = key_type;
        }

        public long getRide_time() {
            return ride_time;
        }

        public void setRide_time(long ride_time) {
            this.ride_time = ride_time;
        }

        public long getPay_time() {
            return pay_time;
        }

        public void setPay_time(long pay_time) {
            this.pay_time = pay_time;
        }

        public long getSleep() {
            return sleep;
        }

        public void setSleep(long sleep) {
            this.sleep = sleep;
        }

        public double getOrder_money() {
            return order_money;
        }

        public void setOrder_money(double order_money) {
            this.order_money = order_money;
        }

        public long getBike_code() {
            return bike_code;
        }

        public void setBike_code(long bike_code) {
            this.bike_code = bike_code;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public long getCard_count() {
            return card_count;
        }

        public void setCard_count(long card_count) {
            this.card_count = card_count;
        }

        public double getCard_balance() {
            return card_balance;
        }

        public void setCard_balance(double card_balance) {
            this.card_balance = card_balance;
        }

        public long getUse_cards() {
            return use_cards;
        }

        public void setUse_cards(long use_cards) {
            this.use_cards = use_cards;
        }

        //业务

        /**
         * 是否已开锁
         */
        public boolean isUnLockedSuccess() {
            // RideBean.isSuccess uses the same value 1 for its own ride status.
            return ride_status == 1;
        }

        /**
         * 是否正在开锁
         */
        public boolean isUnLocking() {
            // 0 is also what an unset field holds, so a payload whose ride_status was never set
            // reads as still unlocking.
            return ride_status == 0;
        }


        /**
         * 是否骑行完毕
         */
        public boolean isFinishBiking() {
            return ride_status == 2;
        }

        /**
         * 开锁失败
         */
        public boolean isUnLockedErro() {
            // Together with the other three checks, this covers the only codes the bean
            // interprets.
            return ride_status == 3;
        }

        public String getLock_id() {
            return lock_id;
        }

        public void setLock_id(String lock_id) {
            this.lock_id = lock_id;
        }
    }
}
