/*
 * Requests the credit view sends to its presenter: refresh the list or load more.
 */
package com.dorvavio.smartbike.mvp.block.credit.credit;

import com.xq.customfaster.base.base.ICustomBasePresenter;

public interface ICreditPresenter extends ICustomBasePresenter<ICreditView> {

    void refresh();

    void loadMore();
}
