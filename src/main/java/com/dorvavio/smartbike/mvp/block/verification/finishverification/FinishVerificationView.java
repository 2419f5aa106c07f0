/*
 * Shows the last verification page, whose single button closes the host Activity. afterOnCreate
 * runs the base setup, then looks up the button, then attaches its listener. That order matters
 * because the listener is set on the field that findView fills.
 */
package com.dorvavio.smartbike.mvp.block.verification.finishverification;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dorvavio.smartbike.R;
import com.xq.customfaster.base.base.CustomBaseView;

public class FinishVerificationView extends CustomBaseView<IFinishVerificationPresenter> implements IFinishVerificationView {
    private Button bt_fin;

    public FinishVerificationView(IFinishVerificationPresenter presenter) {
        super(presenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        findView();
        initBtFinish();
    }

    private void initBtFinish() {
        // getContext() is cast to Activity, so this view must be hosted directly by an Activity or
        // a click throws ClassCastException.
        bt_fin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) getContext()).finish();
            }
        });
    }

    private void findView() {
        bt_fin = findViewById(R.id.bt_finish);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finishverification;
    }
}
