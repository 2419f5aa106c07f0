/*
 * View contract for the image-code step; the presenter hands it each fetched image response to
 * display.
 */
package com.dorvavio.smartbike.mvp.block.login.image;

import com.dorvavio.smartbike.bean.httpbean.ValidateBean;
import com.xq.customfaster.base.base.ICustomBaseView;

public interface IImageCodeView extends ICustomBaseView<IImageCodePresenter> {

    void refreshImageCodePic(ValidateBean validateBean);
}
