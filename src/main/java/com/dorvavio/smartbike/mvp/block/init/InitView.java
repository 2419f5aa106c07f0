/*
 * Start screen view. It only supplies the activity_init layout, whose iv_pic image the presenter
 * looks up and fills directly.
 */
package com.dorvavio.smartbike.mvp.block.init;

import com.dorvavio.smartbike.R;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.customfaster.base.base.CustomBaseView;

@TopContainer
public class InitView extends CustomBaseView<IInitPresenter> implements IInitView {
    public InitView(IInitPresenter mPresenter) {
        super(mPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_init;
    }
}
