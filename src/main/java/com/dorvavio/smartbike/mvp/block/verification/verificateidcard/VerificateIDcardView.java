/*
 * ID card verification view: a button click reads the name and ID number fields, checks them
 * locally, and only then asks the presenter to authorize. Invalid input never reaches the server
 * and produces one of two toasts instead.
 */
package com.dorvavio.smartbike.mvp.block.verification.verificateidcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorvavio.smartbike.R;
import com.xq.androidfaster.util.tools.RegexUtils;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.base.base.CustomBaseView;

public class VerificateIDcardView extends CustomBaseView<IVerificateIDcardPresenter> implements IVerificateIDcardView {
    private EditText et_name, et_idcard;
    private Button bt_verification;

    public VerificateIDcardView(IVerificateIDcardPresenter presenter) {
        super(presenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // findView must run first, because the listener setup uses bt_verification.
        findView();
        initBt_verification();
    }

    private void findView() {
        et_name = findViewById(R.id.et_name);
        et_idcard = findViewById(R.id.et_idcard);
        bt_verification = findViewById(R.id.bt_verification);
    }

    private void getVerificationInfo() {
        String name = et_name.getText().toString();
        String idcard = et_idcard.getText().toString();
        // Emptiness is checked before format, so a blank field reports incomplete input. Example:
        // a filled name with an empty ID gives the complete-info toast, while both filled with an
        // ID that passes neither the 18- nor the 15-digit check gives the correct-info toast.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idcard)) {
            if (RegexUtils.isZh(name) && (RegexUtils.isIDCard18(idcard) || RegexUtils.isIDCard15(idcard))) {
                presenter.getAuthorize(name, idcard);
            } else {
                ToastUtils.showShort(getString(R.string.please_input_correct_info));
            }
        } else {
            ToastUtils.showShort(getString(R.string.please_input_complete_info));
        }
    }

    private void initBt_verification() {
        bt_verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerificationInfo();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verificateidcard;
    }
}
