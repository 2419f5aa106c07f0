/*
 * Presenter contract for the image-code step: reload the image, then request an SMS code using the
 * typed code.
 */
package com.dorvavio.smartbike.mvp.block.login.image;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IImageCodePresenter extends ICustomBasePresenter<IImageCodeView> {

    void refreshImageCode();

    void getEnrollVerifyCode(String phone, String imagecode);

}
