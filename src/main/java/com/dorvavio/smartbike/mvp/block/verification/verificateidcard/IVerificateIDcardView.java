/*
 * View contract for the ID card verification page, typed to its presenter.
 */
package com.dorvavio.smartbike.mvp.block.verification.verificateidcard;

import com.xq.customfaster.base.base.ICustomBaseView;

public interface IVerificateIDcardView extends ICustomBaseView<IVerificateIDcardPresenter> {
}
