/*
 * Stand-in for the maker's androidfaster library (not served): a plain title with a tag.
 */
package com.xq.androidfaster.bean.entity;

import com.xq.androidfaster.bean.behavior.TitleBehavior;

public class TitleBean implements TitleBehavior {

    private CharSequence title;
    private transient Object tag;

    public TitleBean(CharSequence title) {
        this(title, null);
    }

    public TitleBean(CharSequence title, Object tag) {
        this.title = title;
        this.tag = tag;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public Object getTag() {
        return tag;
    }
}
