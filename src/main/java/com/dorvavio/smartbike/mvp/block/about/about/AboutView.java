/*
 * Builds the about screen. After creation it looks up the company and version text views, sets the
 * toolbar title, places an AboutSettingFragment in the fragment slot, and fills the two text views
 * from the current merchant and the app version name.
 */
package com.dorvavio.smartbike.mvp.block.about.about;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.mvp.block.about.aboutsetting.AboutSettingFragment;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.androidfaster.util.tools.AppUtils;
import com.xq.customfaster.base.base.CustomBaseView;

@TopContainer
public class AboutView extends CustomBaseView<IAboutPresenter> implements IAboutView {

    private TextView tv_company;
    private TextView tv_version;

    public AboutView(IAboutPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // Must run before the two text-view inits below, which write into the fields it sets;
        // without it they would throw NullPointerException.
        findView();
        initToolbar(getString(R.string.about_us));
        initFragment();
        inittv_company();
        inittv_version();
    }


    private void inittv_version() {
        // If format_version has no placeholder, String.format silently drops the version name.
        tv_version.setText(String.format(getString(R.string.format_version), AppUtils.getAppVersionName()));
    }

    private void inittv_company() {
        tv_company.setText(BaseMerchant.getSomeoneMerchantBean().getCompany());
    }

    private void findView() {
        tv_company = findViewById(R.id.tv_company);
        tv_version = findViewById(R.id.tv_version);
    }

    private void initFragment() {
        FragmentTransaction transaction = getCPFragmentManager().beginTransaction();
        // Uses replace rather than add, so running this again swaps out any fragment already in
        // the container instead of stacking a second list.
        transaction.replace(R.id.for_fragment, new AboutSettingFragment());
        transaction.commit();
    }
}
