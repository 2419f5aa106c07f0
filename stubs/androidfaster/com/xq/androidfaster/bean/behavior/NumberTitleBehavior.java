/*
 * Stand-in for the maker's androidfaster library (not served): a title with a number.
 */
package com.xq.androidfaster.bean.behavior;

public interface NumberTitleBehavior extends TitleBehavior {

    Object getNumber();
}
