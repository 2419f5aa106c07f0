/*
 * Renders the image-code screen. After the layout is inflated it binds the phone field, code
 * field, image and next button. A click on the image asks the presenter for a new image. The next
 * button validates input before asking for an SMS code. The presenter pushes each loaded image
 * back through refreshImageCodePic.
 */
package com.dorvavio.smartbike.mvp.block.login.image;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.ValidateBean;
import com.dorvavio.smartbike.util.tools.GlideUtils;
import com.xq.androidfaster.util.tools.RegexUtils;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.base.base.CustomBaseView;

public class ImageCodeView extends CustomBaseView<IImageCodePresenter> implements IImageCodeView {

    private TextView tv_next;
    private EditText et_phone;
    private EditText et_verifycode;
    private ImageView iv_pic;

    public ImageCodeView(IImageCodePresenter presenter) {
        super(presenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);

        // Views must be looked up before the listeners below are attached, or the fields would
        // still be null when the listeners are set.
        findView();

        inittv_next();

        initiv_pic();
    }

    private void initiv_pic() {
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image fetches a new one; the presenter replaces its stored image id
                // when the response arrives.
                presenter.refreshImageCode();
            }
        });
    }

    private void inittv_next() {
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Phone format is checked first, so an invalid phone together with an empty code
                // shows only the phone message.
                if (!RegexUtils.isMobileSimple(et_phone.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.please_input_correct_info));
                    return;
                }
                // Only emptiness is checked here; whether the code matches the image is left to
                // the server.
                if (TextUtils.isEmpty(et_verifycode.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.please_input_complete_info));
                    return;
                }

                // Even after these checks pass, the presenter still refuses with a toast if no
                // image has loaded yet.
                presenter.getEnrollVerifyCode(et_phone.getText().toString(), et_verifycode.getText().toString());
            }
        });
    }

    private void findView() {
        tv_next = findViewById(R.id.tv_next);
        et_phone = findViewById(R.id.et_phone);
        et_verifycode = findViewById(R.id.et_verifycode);
        iv_pic = findViewById(R.id.iv_pic);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_imagecode;
    }

    @Override
    public void refreshImageCodePic(ValidateBean validateBean) {
        // Loads the image URL from the response data into the image view; the presenter has
        // already stored the same data for its image id.
        GlideUtils.loadNormal(getContext(), validateBean.getData().getImgurl(), iv_pic);
    }
}
