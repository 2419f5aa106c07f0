/*
 * Identity verification presenter contract; getAuthorize receives a real name and an ID card
 * number to verify.
 */
package com.dorvavio.smartbike.mvp.block.verification.verificateidcard;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IVerificateIDcardPresenter extends ICustomBasePresenter<IVerificateIDcardView> {
    void getAuthorize(String name, String idCard);
}
