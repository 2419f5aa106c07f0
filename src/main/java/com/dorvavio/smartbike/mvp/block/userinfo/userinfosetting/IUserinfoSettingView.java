/*
 * View contract for the profile settings list, joining the custom base view with refresh-and-load
 * list display.
 */
package com.dorvavio.smartbike.mvp.block.userinfo.userinfosetting;

import com.xq.customfaster.base.base.ICustomBaseView;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListView;

public interface  IUserinfoSettingView extends ICustomBaseView<IUserinfoSettingPresenter>
    ,IBaseRefreshLoadListView<IUserinfoSettingPresenter>{

}
