/*
 * Drives the verification-code login step: it takes the phone and image captcha data passed in the
 * arguments, asks the server to send an SMS code, and logs in with the typed code. A successful
 * send stores the returned order id in the bean, which the later login call reads, so sending and
 * login share that state. Login success is followed by a trade info request, and only its success
 * opens the main screen.
 */
package com.dorvavio.smartbike.mvp.block.login.identcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.entity.IdentCodeBean;
import com.dorvavio.smartbike.bean.httpbean.SendsmsBean;
import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.mvp.block.main.main.MainActivity;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseCallback;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.base.base.CustomBaseFragment;
import com.xq.fasterdialog.DialogManager;
import com.xq.fasterdialog.dialog.SimpleProgressDialog;

public class IdentCodeFragment extends CustomBaseFragment<IIdentCodeView> implements IIdentCodePresenter {
    /**
     * Holds the phone, image captcha values and the latest SMS order id for this screen.
     */
    private IdentCodeBean bean;//获取从Activity传过来的数据

    @Override
    protected IIdentCodeView createBindView() {
        return new IdentCodeView(this);
    }

    @Override
    protected void resolveBundle(Bundle argument) {
        bean = (IdentCodeBean) argument.getSerializable("data");
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // Fills the view from the bean read in resolveBundle, which also starts the resend
        // countdown.
        view.initData(bean);
    }

    @Override
    public void getEnrollVerifyCode() {
        // Each resend reuses the phone and image captcha values that came with the arguments.
        HttpDao.getInstance().sendsms(bean.getPhone(), bean.getImgid(), bean.getImgcode(),
                new BaseCallback<SendsmsBean>(SendsmsBean.class) {
                    @Override
                    public void operateSuccess(SendsmsBean bean) {
                        if (bean.getData().isSuccess()) {
                            ToastUtils.showShort(getString(R.string.verify_code_is_send));
                            String orderId = String.valueOf(bean.getData().getOrder_id());
                            // The callback's parameter shadows the field, so the outer bean is
                            // named explicitly; the numeric order id becomes text, e.g. 12345
                            // gives "12345".
                            IdentCodeFragment.this.bean.setOrderid(orderId);
                            view.changebt_verifycodeState();
                        } else {
                            ToastUtils.showShort(getString(R.string.verify_code_send_fail));
                        }
                    }
                });
    }

    @Override
    public void loginInfo(String phone, String verifyCode, String fromUid) {
        // Sends the order id kept from the last successful send, or whatever the arguments
        // carried, with the typed code.
        HttpDao.getInstance().login(phone, bean.getOrderid(), verifyCode, fromUid, new HttpDao.BaseUserInfoCallback() {
            @Override
            public void requestStart(Object... params) {
                DialogManager.showDialog(new SimpleProgressDialog(getContext()).setTile(getString(R.string.loging)));
            }

            @Override
            public void requestFinish(UserinfoBean result, Object... params) {
                DialogManager.dismissDialog();
            }

            @Override
            public void operateSuccess(UserinfoBean bean) {
                super.operateSuccess(bean);

                // The screen moves on only after trade info also succeeds, so a failed trade
                // request leaves the user here.
                HttpDao.getInstance().getTradeInfo(new HttpDao.BaseTradeinfoCallback() {
                    @Override
                    public void operateSuccess(TradeinfoBean bean) {
                        super.operateSuccess(bean);
                        startActivity(new Intent(getContext(), MainActivity.class));
                        ((Activity) getContext()).finish();
                    }
                });
            }

        });
    }


}
