/*
 * View contract through which the presenter pushes the torch state.
 */
package com.dorvavio.smartbike.mvp.block.scan;

import com.xq.customfaster.base.base.ICustomBaseView;

public interface IScanView extends ICustomBaseView<IScanPresenter> {

    void changeLightState(boolean lightState);
}
