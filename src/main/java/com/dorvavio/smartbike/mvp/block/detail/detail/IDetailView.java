/*
 * View contract for the detail screen, combining the base view and view pager view contracts over
 * IDetailPresenter.
 */
package com.dorvavio.smartbike.mvp.block.detail.detail;

import com.xq.customfaster.base.base.ICustomBaseView;
import com.xq.customfaster.base.baseviewpager.IBaseViewPagerView;

public interface IDetailView extends ICustomBaseView<IDetailPresenter>, IBaseViewPagerView<IDetailPresenter> {
}
