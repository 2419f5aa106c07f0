/*
 * Hint card contract: set the title from a state code, and simulate a tap.
 */
package com.dorvavio.smartbike.mvp.block.main.hint;

import com.xq.customfaster.base.base.ICustomBaseView;

public interface IHintView extends ICustomBaseView<IHintPresenter> {
    void inittv_title(int state);

    void clickView();
}
