/*
 * Final verification screen: the fragment acts as its own presenter and binds a
 * FinishVerificationView built with itself.
 */
package com.dorvavio.smartbike.mvp.block.verification.finishverification;

import com.xq.customfaster.base.base.CustomBaseFragment;

public class FinishVerificationFragment extends CustomBaseFragment<IFinishVerificationView> implements IFinishVerificationPresenter{

    @Override
    protected IFinishVerificationView createBindView() {
        return new FinishVerificationView(this);
    }
}
