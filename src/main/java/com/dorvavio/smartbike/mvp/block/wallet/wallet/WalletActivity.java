/*
 * Presenter for the wallet screen: it shows the cached user info and refunds the deposit on
 * request. On creation it requests fresh user info and at once renders the cached copy, and each
 * UserInfoChangedEvent redraws the view. A refund shows a loading dialog while the request runs;
 * on a successful result it opens a notification screen with the refunded amount and requests user
 * info again.
 */
package com.dorvavio.smartbike.mvp.block.wallet.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.RefundBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.mvp.block.notify.NotifyActivity;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseCallback;
import com.dorvavio.smartbike.util.event.UserInfoChangedEvent;
import com.xq.androidfaster.bean.entity.NumberContentTitleBean;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.customfaster.base.base.CustomBaseActivity;
import com.xq.fasterdialog.DialogManager;
import com.xq.fasterdialog.dialog.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends CustomBaseActivity<IWalletView> implements IWalletPresenter {
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);

        HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback());
        // Called directly so the wallet shows the cached figures before the request returns.
        onUserInfoChangedEvent(new UserInfoChangedEvent());
    }

    @Override
    protected IWalletView createBindView() {
        return new WalletView(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangedEvent(UserInfoChangedEvent eventBean) {
        // Reads the singleton rather than the event, so the event only signals that the cached
        // info changed.
        view.refreshUserinfo(UserinfoBean.getInstance());
    }

    @Override
    public void refund() {
        HttpDao.getInstance().refund(new BaseCallback<RefundBean>(RefundBean.class) {
            @Override
            public void requestStart(Object... flag) {
                // Paired with dismissDialog in requestFinish, which closes it.
                DialogManager.showDialog(new LoadingDialog(WalletActivity.this.getContext()));
            }

            @Override
            public void requestFinish(RefundBean baseBean, Object... flag) {
                DialogManager.dismissDialog();
            }

            @Override
            public void operateSuccess(RefundBean refundBean) {
                // A response whose success flag is false does nothing visible beyond closing the
                // dialog.
                if (refundBean.getData().isSuccess()) {
                    // Appending an empty string turns the refund amount into text for the notice
                    // body.
                    String content = refundBean.getData().getRefund() + "";

                    Intent intent = new Intent(context, NotifyActivity.class);
                    intent.putExtras(new BundleUtil.Builder()
                            .putSerializable("data", new NumberContentTitleBean(
                                    getString(R.string.refund_success),
                                    content,
                                    R.mipmap.ic_completer_primary))
                            .build());

                    context.startActivity(intent);

                    // Requests user info again so the cached deposit and balance can reflect the
                    // refund.
                    HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback());
                }
            }
        });
    }
}
