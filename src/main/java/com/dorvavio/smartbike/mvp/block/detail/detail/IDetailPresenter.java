/*
 * Presenter contract for the detail screen, combining the base presenter and view pager presenter
 * contracts over IDetailView.
 */
package com.dorvavio.smartbike.mvp.block.detail.detail;

import com.xq.customfaster.base.base.ICustomBasePresenter;
import com.xq.customfaster.base.baseviewpager.IBaseViewPagerPresenter;

public interface IDetailPresenter extends ICustomBasePresenter<IDetailView>, IBaseViewPagerPresenter<IDetailView> {
}
