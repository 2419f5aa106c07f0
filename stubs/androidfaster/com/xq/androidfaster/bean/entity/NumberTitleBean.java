/*
 * Stand-in for the maker's androidfaster library (not served): a title with a number.
 */
package com.xq.androidfaster.bean.entity;

import com.xq.androidfaster.bean.behavior.NumberTitleBehavior;

public class NumberTitleBean extends TitleBean implements NumberTitleBehavior {

    private Object number;

    public NumberTitleBean(CharSequence title, Object number) {
        super(title);
        this.number = number;
    }

    @Override
    public Object getNumber() {
        return number;
    }
}
