package com.dorvavio.smartbike.mvp.block.login.identcode;

import com.xq.customfaster.base.base.ICustomBasePresenter;

/**
 * 输入验证码界面的login；
 */
public interface IIdentCodePresenter extends ICustomBasePresenter<IIdentCodeView> {
    /**
     * 获取验证码；
     */
    void getEnrollVerifyCode();

    /**
     * 登录操作；
     */
    void loginInfo(String phone, String verifyCode, String fromUid);
}
