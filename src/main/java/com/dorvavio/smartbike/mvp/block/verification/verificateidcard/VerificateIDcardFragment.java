/*
 * Presenter for ID card verification: it posts the name and ID number, shows a loading dialog
 * while the request runs, and reports the outcome with a toast. A positive result also reloads the
 * user info.
 */
package com.dorvavio.smartbike.mvp.block.verification.verificateidcard;

import com.lzy.okgo.request.base.Request;
import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.AuthorizeBean;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseCallback;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.base.base.CustomBaseFragment;
import com.xq.fasterdialog.DialogManager;
import com.xq.fasterdialog.dialog.LoadingDialog;

public class VerificateIDcardFragment extends CustomBaseFragment<IVerificateIDcardView> implements IVerificateIDcardPresenter {

    @Override
    public void getAuthorize(String realname, String idcard) {
        HttpDao.getInstance().postAuthorize(realname, idcard, new BaseCallback<AuthorizeBean>(AuthorizeBean.class) {
            @Override
            public void onStart(Request<AuthorizeBean, ? extends Request> request) {
                super.onStart(request);
                DialogManager.showDialog(new LoadingDialog(getContext()));
            }

            @Override
            public void operateSuccess(AuthorizeBean data) {
                // A successful HTTP reply can still say verification failed; only isSuccess
                // chooses between the two toasts and the user-info reload.
                if (data.getData().isSuccess()) {
                    ToastUtils.showShort(getString(R.string.verificate_success));
                    HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback());
                } else {
                    ToastUtils.showShort(getString(R.string.verificate_fail));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                DialogManager.dismissDialog();
            }
        });
    }

    @Override
    protected IVerificateIDcardView createBindView() {
        return new VerificateIDcardView(this);
    }
}
