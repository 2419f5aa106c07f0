/*
 * View contract for the login screen, which swaps the step fragment by type id with optional
 * arguments.
 */
package com.dorvavio.smartbike.mvp.block.login.login;

import android.os.Bundle;

import com.xq.customfaster.base.base.ICustomBaseView;

public interface ILoginView extends ICustomBaseView<ILoginPresenter> {

    void changeFragmnet(int type, Bundle bundle);

}
