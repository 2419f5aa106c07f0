package com.dorvavio.smartbike.mvp.block.login.identcode;

import com.dorvavio.smartbike.bean.entity.IdentCodeBean;
import com.xq.customfaster.base.base.ICustomBaseView;

/**
 * 输入验证码界面；
 */
public interface IIdentCodeView extends ICustomBaseView<IIdentCodePresenter> {

    /**
     * 刷新UI
     */
    void initData(IdentCodeBean data);

    /**
     * 改变验证码按钮状态
     */
    void changebt_verifycodeState();

}
