/*
 * View contract for the start screen, with nothing beyond the base view contract.
 */
package com.dorvavio.smartbike.mvp.block.init;

import com.xq.customfaster.base.base.ICustomBaseView;

public interface IInitView extends ICustomBaseView<IInitPresenter> {
}
