/*
 * Presenter for the ride summary screen. It reads a BikingDataBean passed under the "data" bundle
 * key and builds FinishBikingView as its view. After the base afterOnCreate runs, it hands the
 * bean to the view to display.
 */
package com.dorvavio.smartbike.mvp.block.finishbiking;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.bean.entity.BikingDataBean;
import com.xq.customfaster.base.base.CustomBaseActivity;

public class FinishBikingActivity extends CustomBaseActivity<IFinishBikingView> implements
        IFinishBikingPresenter {
    private BikingDataBean bikingDataBean;

    @Override
    protected IFinishBikingView createBindView() {
        return new FinishBikingView(this);
    }

    @Override
    protected void resolveBundle(Bundle bundle) {
        bikingDataBean = (BikingDataBean) bundle.getSerializable("data");
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // Without a bean the screen stays empty; passing null on would fail when the view reads
        // its nested data bean.
        if (bikingDataBean == null) {
            return;
        }
        view.refreshBikingData(bikingDataBean);
    }
}
