/*
 * Feedback view contract that adds nothing beyond the base view interface.
 */
package com.dorvavio.smartbike.mvp.block.feedback.feedback;

import com.xq.customfaster.base.base.ICustomBaseView;

public interface IFeedbackView extends ICustomBaseView<IFeedbackPresenter> {
}
