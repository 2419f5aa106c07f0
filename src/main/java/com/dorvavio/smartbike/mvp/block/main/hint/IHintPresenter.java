/*
 * Presenter contract for the hint card, with no methods beyond its base.
 */
package com.dorvavio.smartbike.mvp.block.main.hint;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IHintPresenter extends ICustomBasePresenter<IHintView> {
}
