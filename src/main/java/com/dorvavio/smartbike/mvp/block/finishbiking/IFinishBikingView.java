/*
 * View contract for the ride summary: the presenter pushes a BikingDataBean into it to display.
 */
package com.dorvavio.smartbike.mvp.block.finishbiking;

import com.dorvavio.smartbike.bean.entity.BikingDataBean;
import com.xq.customfaster.base.base.ICustomBaseView;

public interface IFinishBikingView extends ICustomBaseView<IFinishBikingPresenter> {
    void refreshBikingData(BikingDataBean bikingDataBean);
}
