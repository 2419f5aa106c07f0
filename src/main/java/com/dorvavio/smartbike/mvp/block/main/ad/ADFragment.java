/*
 * Presenter for an ad screen that takes a JpushBean from its arguments and passes it to the view
 * for display.
 */
package com.dorvavio.smartbike.mvp.block.main.ad;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.bean.httpbean.JpushBean;
import com.xq.customfaster.base.base.CustomBaseFragment;

public class ADFragment extends CustomBaseFragment<IADView> implements IADPresenter {
    private JpushBean bean;

    @Override
    protected void resolveBundle(Bundle bundle) {
        // The bean stored here under key data is what afterOnCreate passes to showAD.
        bean = (JpushBean) bundle.getSerializable("data");
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);

        view.showAD(bean);
    }

    @Override
    protected IADView createBindView() {
        return new ADView(this);
    }

}
