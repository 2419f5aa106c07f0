/*
 * Calls the presenter makes on the credit view: close the refresh or load-more indicator, or show
 * a user's credit.
 */
package com.dorvavio.smartbike.mvp.block.credit.credit;

import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.xq.customfaster.base.base.ICustomBaseView;

public interface ICreditView extends ICustomBaseView<ICreditPresenter> {
    void afterRefresh();

    void afterLoad();

    void refreshUserinfo(UserinfoBean data);

}
