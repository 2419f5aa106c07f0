/*
 * View contract for manual entry; the presenter tells it whether the flashlight is on.
 */
package com.dorvavio.smartbike.mvp.block.input;

import com.xq.customfaster.base.base.ICustomBaseView;

public interface IInputView extends ICustomBaseView<IInputPresenter> {
    void changeLightState(boolean isOpen);
}
