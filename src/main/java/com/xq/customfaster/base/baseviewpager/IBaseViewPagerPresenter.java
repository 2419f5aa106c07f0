/*
 * Supplies the pages: each TitleBehavior gives a tab title and carries that page's Fragment as its
 * tag.
 */
package com.xq.customfaster.base.baseviewpager;

import com.xq.androidfaster.bean.behavior.TitleBehavior;

import java.util.List;

/**
 * 分页 Presenter：每一页是一个标题，其 tag 为该页的 Fragment
 */
public interface IBaseViewPagerPresenter<V extends IBaseViewPagerView> {

    List<TitleBehavior> getFragmentsAndTitles();
}
