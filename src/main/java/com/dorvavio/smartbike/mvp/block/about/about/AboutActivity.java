/*
 * Activity side of the about screen: it acts as presenter and creates the AboutView that builds
 * the layout.
 */
package com.dorvavio.smartbike.mvp.block.about.about;

import com.xq.customfaster.base.base.CustomBaseActivity;

public class AboutActivity extends CustomBaseActivity<IAboutView> implements IAboutPresenter {


    /**
     * @purpose 创建BindView
     */
    @Override
    protected IAboutView createBindView() {
        return new AboutView(this);
    }
}
