/*
 * Holds a list of ride records, each with a bike code, start and end time strings, an order amount
 * and a credit value. The list is exposed both typed, through getData, and raw, through getList
 * for ListBehavior.
 */
package com.dorvavio.smartbike.bean.httpbean;

import com.xq.androidfaster.bean.behavior.ListBehavior;

import java.io.Serializable;
import java.util.List;

public class RidelistBean extends CommonBean implements Serializable,ListBehavior {

    private List<ListBean> data;

    @Override
    public String toString() {
        return "RidelistBean{" +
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
        // Returns the same list object, so changes made through one view show in the other; it is
        // null if never set.
        return getData();
    }

    /**
     * Implements no behavior interface, so a record offers no title or status logic of its own.
     */
    public static class ListBean implements Serializable{

        /**
         * A numeric code, matching the long bike_code in RidestateBean.
         */
        private long bike_code;
        /**
         * Both times stay as text; nothing here parses them or computes a duration.
         */
        private String time_start;
        private String time_end;
        private double order_money;
        private long credit;

        @Override
        public String toString() {
            return "ListBean{" +
                    "bike_code=" + bike_code +
                    ", time_start='" + time_start + '\'' +
                    ", time_end='" + time_end + '\'' +
                    ", order_money=" + order_money +
                    ", credit=" + credit +
                    '}';
        }

        public long getBike_code() {
            return bike_code;
        }

        public void setBike_code(long bike_code) {
            this.bike_code = bike_code;
        }

        public String getTime_start() {
            return time_start;
        }

        public void setTime_start(String time_start) {
            this.time_start = time_start;
        }

        public String getTime_end() {
            return time_end;
        }

        public void setTime_end(String time_end) {
            this.time_end = time_end;
        }

        public double getOrder_money() {
            return order_money;
        }

        public void setOrder_money(double order_money) {
            this.order_money = order_money;
        }

        public long getCredit() {
            return credit;
        }

        public void setCredit(long credit) {
            this.credit = credit;
        }
    }
}
