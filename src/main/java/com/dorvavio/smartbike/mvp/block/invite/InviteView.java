/*
 * Builds the invite screen: it binds two text views, fills the invite description from the current
 * merchant bean, adds a share item to the toolbar that hands taps back to the presenter, and opens
 * an activity detail web page when the detail text is tapped.
 */
package com.dorvavio.smartbike.mvp.block.invite;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.mvp.model.IntentManagerDao;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.customfaster.base.base.CustomBaseView;

@TopContainer
public class InviteView extends CustomBaseView<IInvitePresenter> implements IInviteView {
    private TextView tv_inviteDecrypt, tv_inviteDetail;

    public InviteView(IInvitePresenter presenter) {
        super(presenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // Views must be bound first, since each init step below dereferences them.
        findView();
        initToolbar(getString(R.string.invite_friend));
        inittoolbar();
        inittv_inviteDecrypt();
        inittv_inviteDetail();
    }

    private void inittv_inviteDetail() {
        // The link template, with its %d placeholder, goes through formatWebUrl of the current
        // merchant bean, and the result is opened through IntentManagerDao.
        tv_inviteDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转活动详情页面
                new IntentManagerDao(getContext(), BaseMerchant.getSomeoneMerchantBean().formatWebUrl("http://www.bikeshare.example/share/app/invite?ownerid=%d")).startActivity();
            }
        });
    }

    private void inittv_inviteDecrypt() {
        tv_inviteDecrypt.setText(BaseMerchant.getSomeoneMerchantBean().getInviteDecrypt());
    }

    private void inittoolbar() {
        // Adds the invite menu; only the menu_share item reaches presenter.share().
        toolbar.inflateMenu(R.menu.menu_invite);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_share://分享
                        presenter.share();
                        break;
                }
                // Returns true for every item, so each menu click counts as handled, even one with
                // no case.
                return true;
            }
        });
    }

    private void findView() {
        tv_inviteDetail = findViewById(R.id.tv_inviteDetail);
        tv_inviteDecrypt = findViewById(R.id.tv_inviteDecrypt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }
}
