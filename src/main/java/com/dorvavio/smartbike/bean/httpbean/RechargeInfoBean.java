/*
 * Supplies a list of recharge options, each an amount with an info text, and exposes the list
 * through ListBehavior. getList returns the same list as getData, and each ListBean builds its
 * display title from its amount through an app string resource.
 */
package com.dorvavio.smartbike.bean.httpbean;

import com.dorvavio.smartbike.App;
import com.dorvavio.smartbike.R;
import com.xq.androidfaster.bean.behavior.ListBehavior;
import com.xq.androidfaster.bean.behavior.TitleBehavior;

import java.io.Serializable;
import java.util.List;

public class RechargeInfoBean extends CommonBean implements Serializable , ListBehavior {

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
        // Returns the field itself rather than a copy, and null if the data was never set.
        return getData();
    }


    public  static class ListBean implements Serializable, TitleBehavior{

        private double recharge;
        private String info;

        @Override
        public String toString() {
            return "ListBean{" +
                    "recharge=" + recharge +
                    ", info='" + info + '\'' +
                    '}';
        }

        public ListBean() {
        }

        /**
         * Builds an option directly from an amount and its info text, alongside the no-argument
         * constructor.
         */
        public ListBean(double recharge, String info) {
            this.recharge = recharge;
            this.info = info;
        }

        public double getRecharge() {
            return recharge;
        }

        public void setRecharge(double recharge) {
            this.recharge = recharge;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        @Override
        public String getTitle() {
            // The amount is passed as a double, so the format resource needs a floating-point
            // specifier such as %.2f; an integer specifier such as %d throws
            // IllegalFormatConversionException. For example, 30.0 with %.2f gives 30.00.
            return String.format(App.getApp().getString(R.string.format_recharge_money), recharge);
        }

        @Override
        public Object getTag() {
            // No option carries a tag.
            return null;
        }

    }
}
