/*
 * View contract for the user info screen; the presenter pushes profile data in through
 * refreshUserinfo.
 */
package com.dorvavio.smartbike.mvp.block.userinfo.userinfo;

import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.xq.customfaster.base.base.ICustomBaseView;

public interface  IUserinfoView extends ICustomBaseView<IUserinfoPresenter>{
    void refreshUserinfo(UserinfoBean ub);
}
