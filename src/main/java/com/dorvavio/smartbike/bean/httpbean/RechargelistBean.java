/*
 * Lists recharge records, each with a numeric pay source, a money amount, a give_money amount and
 * a time string. The outer bean exposes the list through ListBehavior, and each record reports its
 * payment channel through PaySrcBehavior.
 */
package com.dorvavio.smartbike.bean.httpbean;

import com.xq.androidfaster.bean.behavior.ListBehavior;
import com.xq.androidfaster_pay.bean.behavior.PaySrcBehavior;

import java.io.Serializable;
import java.util.List;

public class RechargelistBean extends CommonBean implements Serializable, ListBehavior {

    private List<ListBean> data;

    @Override
    public String toString() {
        return "RechargelistBean{" +
                "data=" + data +
                '}';
    }

    @Override
    public List<ListBean> getData() {
        return data;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    @Override
    public List getList() {
        // Returns the same list instance as getData, typed as a raw List to satisfy ListBehavior.
        return getData();
    }

    public static class ListBean implements Serializable, PaySrcBehavior{

        /**
         * A numeric code: 1 is treated as Alipay and 2 as WeChat Pay, whereas DepositBean uses
         * text codes.
         */
        private long paysrc;
        private double money;
        private double give_money;
        /**
         * Stored as text and never parsed here.
         */
        private String time;

        @Override
        public String toString() {
            return "ListBean{" +
                    "paysrc=" + paysrc +
                    ", money=" + money +
                    ", give_money=" + give_money +
                    ", time='" + time + '\'' +
                    '}';
        }

        public long getPaysrc() {
            return paysrc;
        }

        public void setPaysrc(long paysrc) {
            this.paysrc = paysrc;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getGive_money() {
            return give_money;
        }

        public void setGive_money(double give_money) {
            this.give_money = give_money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public boolean isAliPay() {
            // Matches 1 exactly; 0 (the default when unset), 3 or any other code makes both
            // channel checks false.
            return paysrc == 1;
        }

        @Override
        public boolean isWXPay() {
            return paysrc ==2;
        }
    }
}
