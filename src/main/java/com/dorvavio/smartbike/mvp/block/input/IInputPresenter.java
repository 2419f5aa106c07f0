/*
 * Presenter contract for manual code entry: submitting a code and toggling the flashlight.
 */
package com.dorvavio.smartbike.mvp.block.input;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IInputPresenter extends ICustomBasePresenter<IInputView> {
    void commit(String code);
    void changeLightState();
}
