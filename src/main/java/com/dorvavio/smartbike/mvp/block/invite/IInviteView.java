package com.dorvavio.smartbike.mvp.block.invite;

import com.xq.customfaster.base.base.ICustomBaseView;

/**
 * 邀请好友的展示者；
 */
public interface IInviteView extends ICustomBaseView<IInvitePresenter> {
}
