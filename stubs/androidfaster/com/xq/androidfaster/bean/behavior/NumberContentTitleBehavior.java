/*
 * Stand-in for the maker's androidfaster library (not served): a title with a number and content.
 */
package com.xq.androidfaster.bean.behavior;

public interface NumberContentTitleBehavior extends NumberTitleBehavior {

    Object getContent();
}
