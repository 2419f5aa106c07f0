/*
 * Manual code entry presenter. It owns the flashlight state, which the view mirrors, and returns a
 * typed code to the caller as a RESULT_OK result under the "data" key before closing.
 */
package com.dorvavio.smartbike.mvp.block.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.customfaster.base.base.CustomBaseActivity;

public class InputActivity extends CustomBaseActivity<IInputView> implements IInputPresenter {
    /**
     * This flag is the source of truth for the light, and the view is told after each change.
     */
    private boolean isLight;

    @Override
    protected IInputView createBindView() {
        return new InputView(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        initLight();
    }

    @Override
    public void commit(String code) {
        Intent intent = new Intent();
        intent.putExtras(new BundleUtil.Builder().putString("data", code)
                .build());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void changeLightState() {
        isLight = !isLight;
        view.changeLightState(isLight);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing resets the light to off, so it does not stay lit while the screen is hidden.
        initLight();
    }

    private void initLight() {
        isLight = false;
        view.changeLightState(isLight);
    }
}
