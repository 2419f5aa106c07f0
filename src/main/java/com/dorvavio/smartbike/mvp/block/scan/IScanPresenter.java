/*
 * Actions the scan view asks of its presenter: manual input, scan results and torch toggling.
 */
package com.dorvavio.smartbike.mvp.block.scan;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IScanPresenter extends ICustomBasePresenter<IScanView> {

    void toInput();

    void onScanResult(String result);

    void changeLightState();
}
