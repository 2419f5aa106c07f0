/*
 * View contract the verification presenter drives: it fills the step titles, swaps in the current
 * step's fragment and marks progress.
 */
package com.dorvavio.smartbike.mvp.block.verification.verification;

import com.xq.customfaster.base.base.ICustomBaseView;

public interface IVerificationView extends ICustomBaseView<IVerificationPresenter> {
    void initstepView(String[] titles);

    void setFragment(String fragment);

    void setProgress(int pos);
}
