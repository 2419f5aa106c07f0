/*
 * Stand-in for the maker's androidfaster library (not served): a title with content and a number.
 */
package com.xq.androidfaster.bean.entity;

import com.xq.androidfaster.bean.behavior.NumberContentTitleBehavior;

public class NumberContentTitleBean extends NumberTitleBean implements NumberContentTitleBehavior {

    private Object content;

    public NumberContentTitleBean(CharSequence title, Object content, Object number) {
        super(title, number);
        this.content = content;
    }

    @Override
    public Object getContent() {
        return content;
    }
}
