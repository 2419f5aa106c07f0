/*
 * View contract for the ad screen: it receives the push bean whose image and link it shows.
 */
package com.dorvavio.smartbike.mvp.block.main.ad;

import com.dorvavio.smartbike.bean.httpbean.JpushBean;
import com.xq.customfaster.base.base.ICustomBaseView;

public interface IADView extends ICustomBaseView<IADPresenter> {

    void showAD(JpushBean bean);
}
