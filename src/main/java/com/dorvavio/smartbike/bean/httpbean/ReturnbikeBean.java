/*
 * Holds a payload of a state code, an order amount, a money value, a ride time, a card count and a
 * count of cards used. No method here interprets these values, so callers decide what state means
 * and what unit ride_time uses.
 */
package com.dorvavio.smartbike.bean.httpbean;

import java.io.Serializable;

public class ReturnbikeBean extends CommonBean implements Serializable{

    private DataBean data;

    @Override
    public String toString() {
        return "ReturnbikeBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Overrides getData with the DataBean return type, so callers reach the fields without a cast.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike RideBean's payload, this one implements no SuccessBehavior, so there is no isSuccess
     * to call.
     */
    public static class DataBean implements Serializable {

        private long state;
        /**
         * Amounts are held as binary doubles, so a value such as 0.1 is stored only approximately.
         */
        private double order_money;
        private double money;
        private long ride_time;
        /**
         * The counts are longs and default to 0 when unset.
         */
        private long card_count;
        private long use_cards;

        @Override
        public String toString() {
            return "DataBean{" +
                    "state=" + state +
                    ", order_money=" + order_money +
                    ", money=" + money +
                    ", ride_time=" + ride_time +
                    ", card_count=" + card_count +
                    ", use_cards=" + use_cards +
                    '}';
        }

        public long getState() {
            return state;
        }

        public void setState(long state) {
            this.state = state;
        }

        public double getOrder_money() {
            return order_money;
        }

        public void setOrder_money(double order_money) {
            this.order_money = order_money;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public long getRide_time() {
            return ride_time;
        }

        public void setRide_time(long ride_time) {
            this.ride_time = ride_time;
        }

        public long getCard_count() {
            return card_count;
        }

        public void setCard_count(long card_count) {
            this.card_count = card_count;
        }

        public long getUse_cards() {
            return use_cards;
        }

        public void setUse_cards(long use_cards) {
            this.use_cards = use_cards;
        }
    }
}
