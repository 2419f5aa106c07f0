/*
 * Acts as presenter for the image-code step. It fetches an image code from the server on creation
 * and whenever the view asks, and keeps the latest response data. It then pairs that data's image
 * id with the user's phone and typed code to request an SMS code. On a successful reply it posts a
 * ComponentEvent aimed at LoginActivity. The event carries the image id, typed code, phone and
 * order id, which moves the login flow to the next step.
 */
package com.dorvavio.smartbike.mvp.block.login.image;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.entity.IdentCodeBean;
import com.dorvavio.smartbike.bean.httpbean.SendsmsBean;
import com.dorvavio.smartbike.bean.httpbean.ValidateBean;
import com.dorvavio.smartbike.mvp.block.login.login.LoginActivity;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseCallback;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.base.base.CustomBaseFragment;
import com.xq.customfaster.util.event.ComponentEvent;

import org.greenrobot.eventbus.EventBus;

public class ImageCodeFragment extends CustomBaseFragment<IImageCodeView> implements IImageCodePresenter {

    /**
     * Data of the most recent image response; null until the first fetch succeeds, and replaced on
     * each later successful fetch.
     */
    private ValidateBean.DataBean dataBean;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);

        refreshImageCode();
    }

    @Override
    protected IImageCodeView createBindView() {
        return new ImageCodeView(this);
    }

    @Override
    public void refreshImageCode() {
        HttpDao.getInstance().validate(new BaseCallback<ValidateBean>(ValidateBean.class) {
            @Override
            public void operateSuccess(ValidateBean bean) {
                dataBean = bean.getData();
                getBindView().refreshImageCodePic(bean);
            }
        });
    }

    @Override
    public void getEnrollVerifyCode(String phone, String imagecode) {
        // Requests made before any image has loaded are refused with a toast, since there is no
        // image id to pair with the typed code.
        if (dataBean == null) {
            ToastUtils.showShort(getString(R.string.please_wait));
            return;
        }

        // The image id the code was typed for, kept should the image be refreshed meanwhile.
        final String imgid = dataBean.getImgid();
        HttpDao.getInstance().sendsms(phone, imgid, imagecode, new BaseCallback<SendsmsBean>(SendsmsBean.class) {
            @Override
            public void operateSuccess(SendsmsBean bean) {
                // Only a reply whose data reports success shows the toast and advances the flow;
                // any other reply does nothing here.
                if (bean.getData().isSuccess()) {

                    ToastUtils.showShort(getString(R.string.verify_code_is_send));

                    String orderId = String.valueOf(bean.getData().getOrder_id());
                    // The destination name and EVENT_TOIDENTCODE match what
                    // LoginActivity.onComponentEvent checks, so it swaps in the next fragment with
                    // this bundle, which holds the IdentCodeBean under key data.
                    EventBus.getDefault().post(new ComponentEvent(LoginActivity.class.getName(), LoginActivity.EVENT_TOIDENTCODE,
                            new BundleUtil.Builder()
                                    .putSerializable("data", new IdentCodeBean(imgid, imagecode, phone, orderId))
                                    .build()));
                }
            }
        });
    }
}
