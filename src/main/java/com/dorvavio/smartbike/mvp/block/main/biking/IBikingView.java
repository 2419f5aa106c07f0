/*
 * View contract that receives the current ride bean for display after each ride-state poll.
 */
package com.dorvavio.smartbike.mvp.block.main.biking;

import com.dorvavio.smartbike.bean.entity.BikingDataBean;
import com.xq.customfaster.base.base.ICustomBaseView;

public interface IBikingView extends ICustomBaseView<IBikingPresenter> {
    void refreshBikingData(BikingDataBean bikingDataBean);
}
