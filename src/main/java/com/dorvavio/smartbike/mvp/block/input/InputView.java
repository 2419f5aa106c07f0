/*
 * Manual code entry layout. After creation it looks up its widgets, titles the toolbar, registers
 * the flashlight when one is reported usable, and wires three controls. The submit button passes
 * non-empty text to the presenter's commit, the light icon asks the presenter to toggle, and the
 * scan icon closes this screen. The presenter drives changeLightState, which switches the
 * flashlight and updates its label.
 */
package com.dorvavio.smartbike.mvp.block.input;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavio.smartbike.R;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.androidfaster.util.tools.FlashlightUtils;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.base.base.CustomBaseView;

@TopContainer
public class InputView extends CustomBaseView<IInputPresenter> implements IInputView {
    private ImageView iv_scan;
    private ImageView iv_light;
    private Button bt_sure;
    private EditText et_code;
    private TextView tv_light;

    public InputView(IInputPresenter mPresenter) {
        super(mPresenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // The lookups come before the click wiring, which uses these fields.
        findView();
        initToolbar(getString(R.string.manual_input));
        // Registration happens only when a flashlight is reported usable, while onDestroy
        // unregisters either way.
        if (FlashlightUtils.isFlashlightEnable()) {
            FlashlightUtils.getInstance().register();
        }
        initiv_scan();
        initiv_light();
        initbt_unlock();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FlashlightUtils.getInstance().unregister();
    }

    private void initbt_unlock() {
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and leaves the screen open instead of committing.
                if (!TextUtils.isEmpty(et_code.getText().toString())) {
                    getPresenter().commit(et_code.getText().toString());
                } else {
                    ToastUtils.showShort(getString(R.string.please_input_complete_info));
                }
            }
        });
    }

    private void initiv_light() {
        iv_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().changeLightState();
            }
        });
    }

    private void initiv_scan() {
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without setting a result, unlike commit.
                getPresenter().finishSelf();
            }
        });
    }

    private void findView() {
        iv_scan = findViewById(R.id.iv_scan);
        iv_light = findViewById(R.id.iv_light);
        bt_sure = findViewById(R.id.bt_sure);
        et_code = findViewById(R.id.et_code);
        tv_light = findViewById(R.id.tv_light);
    }

    @Override
    public void changeLightState(boolean isOpen) {
        // The presenter sends false on start and on each pause, and the flipped value on each
        // toggle.
        if (isOpen) {
            FlashlightUtils.getInstance().setFlashlightOn();
            tv_light.setText(getString(R.string.flashlight_open));
        } else {
            FlashlightUtils.getInstance().setFlashlightOff();
            tv_light.setText(getString(R.string.flashlight_close));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input;
    }
}
