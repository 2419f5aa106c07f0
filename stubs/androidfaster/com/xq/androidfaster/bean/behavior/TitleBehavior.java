/*
 * Stand-in for the maker's androidfaster library (not served): a behaviour the app's beans implement.
 */
package com.xq.androidfaster.bean.behavior;

import java.io.Serializable;

public interface TitleBehavior extends Serializable {

    CharSequence getTitle();

    Object getTag();
}
