/*
 * Acts as the presenter of the invite screen: it requests share data as soon as it is created and,
 * when the view asks, opens a text share intent built from the returned link.
 */
package com.dorvavio.smartbike.mvp.block.invite;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.ShareBean;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseCallback;
import com.xq.androidfaster.util.tools.IntentUtils;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.base.base.CustomBaseActivity;

public class InviteActivity extends CustomBaseActivity<IInviteView> implements IInvitePresenter {
    private ShareBean shareBean;

    @Override
    protected IInviteView createBindView() {
        return new InviteView(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // The request starts right away, so the link is usually ready by the time the share menu
        // is tapped; only a successful reply fills shareBean.
        HttpDao.getInstance().share(new BaseCallback<ShareBean>(ShareBean.class) {
            @Override
            public void operateSuccess(ShareBean bean) {
                shareBean = bean;
            }
        });
    }

    @Override
    public void share() {
        // Until that reply arrives, or if it never succeeds, a tap only shows a wait hint and
        // nothing is shared.
        if (null == shareBean) {
            ToastUtils.showShort(getString(R.string.please_wait));
            return;
        }
        startActivity(IntentUtils.getShareTextIntent(shareBean.getData().getUrl()));
    }
}
