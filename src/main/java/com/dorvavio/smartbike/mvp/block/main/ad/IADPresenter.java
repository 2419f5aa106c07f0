/*
 * Presenter contract for the ad screen, with nothing beyond the base presenter.
 */
package com.dorvavio.smartbike.mvp.block.main.ad;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IADPresenter extends ICustomBasePresenter<IADView> {

}
