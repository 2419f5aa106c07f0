package com.dorvavio.smartbike.mvp.block.userinfo.userinfo;

import com.xq.customfaster.base.base.ICustomBasePresenter;
import com.xq.customfaster.base.basemedia.IBaseMediaPresenter;

/**
 * This presenter can getMedia from camera or gallery.
 */
public interface  IUserinfoPresenter extends ICustomBasePresenter<IUserinfoView>,IBaseMediaPresenter<IUserinfoView>{
    /**
     * Ends the user session; the activity implementation restarts the login flow.
     */
    void logout();

}
