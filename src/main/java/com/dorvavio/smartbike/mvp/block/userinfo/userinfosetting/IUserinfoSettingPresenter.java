/*
 * Presenter contract for the profile settings list, joining the custom base presenter with
 * refresh-and-load list behaviour.
 */
package com.dorvavio.smartbike.mvp.block.userinfo.userinfosetting;

import com.xq.customfaster.base.base.ICustomBasePresenter;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;

public interface  IUserinfoSettingPresenter extends ICustomBasePresenter<IUserinfoSettingView>
        ,IBaseRefreshLoadListPresenter<IUserinfoSettingView>{

}
