/*
 * View for the detail screen, using the activity_vp layout. After the base setup it sets the
 * toolbar title, and it exposes a single ViewPagerDelegate to the pager framework.
 */
package com.dorvavio.smartbike.mvp.block.detail.detail;

import android.os.Bundle;

import com.dorvavio.smartbike.R;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.customfaster.base.base.CustomBaseView;

@TopContainer
public class DetailView extends CustomBaseView<IDetailPresenter> implements IDetailView {
    public DetailView(IDetailPresenter iDetailPresenter) {
        super(iDetailPresenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // This runs after super.afterOnCreate, so the base setup has finished before the toolbar
        // is initialized.
        initToolbar(getString(R.string.detail));
    }

    private ViewPagerDelegate viewPagerDelegate = new ViewPagerDelegate(this);

    @Override
    public ViewPagerDelegate getViewPagerDelegate() {
        return viewPagerDelegate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vp;
    }
}
