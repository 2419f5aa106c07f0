package com.dorvavio.smartbike.mvp.block.invite;

import com.xq.customfaster.base.base.ICustomBasePresenter;

/**
 * 邀请好友的逻辑操作者；
 */
public interface IInvitePresenter extends ICustomBasePresenter<IInviteView> {

    /**
     * 执行分享操作
     */
    void share();

}
