/*
 * Hosts the login flow. It starts on the image-code step and switches to the IdentCode step when a
 * matching component event arrives.
 */
package com.dorvavio.smartbike.mvp.block.login.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.customfaster.base.base.CustomBaseActivity;
import com.xq.customfaster.util.event.ComponentEvent;

public class LoginActivity extends CustomBaseActivity<ILoginView> implements ILoginPresenter {

    /**
     * Event id assigned at class load, so senders must refer to this field rather than a fixed
     * number.
     */
    public static int EVENT_TOIDENTCODE = IDUtils.getId();

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);

        getBindView().changeFragmnet(LoginView.TYPY_IMAGECODE, null);
    }

    @Override
    protected void onComponentEvent(ComponentEvent event) {
        // Events with any other control id are ignored.
        if (event.getDestCommunicator().getControl() == EVENT_TOIDENTCODE) {
            getBindView().changeFragmnet(LoginView.TYPY_IDENTCODE, event.getBundle());
        }
    }

    @Override
    protected ILoginView createBindView() {
        return new LoginView(this);
    }
}
