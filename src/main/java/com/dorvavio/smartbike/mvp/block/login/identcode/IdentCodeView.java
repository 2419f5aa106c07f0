/*
 * Shows the code-entry form of the login flow: a phone field filled from the presenter's data, a
 * code field, an inviter id field, a resend button with a countdown and a login button. Button
 * taps are forwarded to the presenter, which calls back into initData and
 * changebt_verifycodeState. The user agreement line is built as styled text whose clickable part
 * opens the agreement web page.
 */
package com.dorvavio.smartbike.mvp.block.login.identcode;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.entity.IdentCodeBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.mvp.model.IntentManagerDao;
import com.dorvavio.smartbike.util.tools.VerifyButtonUtil;
import com.xq.androidfaster.util.tools.SpanUtils;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.base.base.CustomBaseView;

public class IdentCodeView extends CustomBaseView<IIdentCodePresenter> implements IIdentCodeView {
    private TextView et_phone, et_verifycode, et_fromuid, tv_userProtocol;

    private Button bt_verifycode, bt_login;


    public IdentCodeView(IIdentCodePresenter presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_identcode;
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // Bind views before the init steps that attach listeners to them.
        findView();
        initbt_verifycode();
        initbt_login();
        inittv_userProtocol();
    }

    private void inittv_userProtocol() {
        tv_userProtocol.setMovementMethod(LinkMovementMethod.getInstance());//一定要使这个东西起点作用，不然点击没反应
        // A transparent highlight hides the background flash when the link text is pressed.
        tv_userProtocol.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // 设置主题色加粗、可点击的用户协议文字
        tv_userProtocol.setText(new SpanUtils()
                .append(getString(R.string.submit_to_agreement))
                .appendLine(getString(R.string.ride_contract))
                .setForegroundColor(getContext().getResources().getColor(R.color.colorPrimary))
                .setBold()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String agreement = "http://www.bikeshare.example/share/app/agreement?ownerid=%d";
                        // The agreement template goes through formatWebUrl of the current merchant
                        // bean before IntentManagerDao opens it.
                        agreement = BaseMerchant.getSomeoneMerchantBean().formatWebUrl(agreement);
                        new IntentManagerDao(getContext(), agreement).startActivity();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {// 设置超链接无下划线
                        ds.setUnderlineText(false);
                    }
                })
                .create());
    }

    private void findView() {
        et_phone = findViewById(R.id.et_phone);
        et_verifycode = findViewById(R.id.et_verifycode);
        et_fromuid = findViewById(R.id.et_fromuid);
        tv_userProtocol = findViewById(R.id.tv_userProtocol);
        bt_login = findViewById(R.id.bt_login);
        bt_verifycode = findViewById(R.id.bt_verifycode);
    }

    private void initbt_login() {
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the code is checked for emptiness; phone and inviter id go through as
                // typed, so an empty inviter id is sent as an empty string.
                if (!TextUtils.isEmpty(et_verifycode.getText().toString())) {
                    presenter.loginInfo(et_phone.getText().toString(), et_verifycode.getText().toString(), et_fromuid.getText().toString());
                } else {
                    ToastUtils.showShort(getString(R.string.please_input_complete_info));
                }
            }
        });
    }

    private void initbt_verifycode() {
        bt_verifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap asks for a new code; the countdown restarts only when the presenter
                // reports a successful send.
                presenter.getEnrollVerifyCode();
            }
        });

    }


    @Override
    public void initData(IdentCodeBean data) {
        et_phone.setText(data.getPhone());
        // The countdown starts as soon as the data is shown, without a send request from this
        // screen.
        changebt_verifycodeState();
    }


    @Override
    public void changebt_verifycodeState() {
        // Passes a count of 60, the countdown format string, the background drawable, the text
        // colour and a null last argument to VerifyButtonUtil.
        VerifyButtonUtil.autoCountDown(getContext(), bt_verifycode, R.drawable.rect_radiusless_solidbackground,
                R.color.text_normal, getString(R.string.format_countdown), 60, null);
    }
}
