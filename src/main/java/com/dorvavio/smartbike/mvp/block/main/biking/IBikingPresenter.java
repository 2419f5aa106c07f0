/*
 * Presenter contract for the ride screen, adding a finish-ride hook.
 */
package com.dorvavio.smartbike.mvp.block.main.biking;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IBikingPresenter extends ICustomBasePresenter<IBikingView> {
    void bleFinishBike();
}
