/*
 * Feedback presenter contract: the view calls commit with the description and phone.
 */
package com.dorvavio.smartbike.mvp.block.feedback.feedback;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface IFeedbackPresenter extends ICustomBasePresenter<IFeedbackView> {

    void commit(String info, String phone);
}
