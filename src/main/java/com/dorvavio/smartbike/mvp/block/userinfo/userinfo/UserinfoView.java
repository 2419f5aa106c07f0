/*
 * Builds the user info screen: it finds the avatar, name, credit and logout widgets, wires their
 * clicks to the presenter or to other screens, and fills them from a UserinfoBean in
 * refreshUserinfo. Each refresh also replaces the lower container with a new
 * UserinfoSettingFragment. Its arguments carry a ComponentEvent addressed to UserinfoActivity,
 * which the fragment fills and posts back after an edit.
 */
package com.dorvavio.smartbike.mvp.block.userinfo.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.mvp.block.credit.credit.CreditActivity;
import com.dorvavio.smartbike.mvp.block.userinfo.userinfosetting.UserinfoSettingFragment;
import com.dorvavio.smartbike.util.tools.GlideUtils;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.customfaster.base.base.CustomBaseView;
import com.xq.customfaster.util.event.ComponentEvent;
import com.xq.fasterdialog.base.BaseDialog;
import com.xq.fasterdialog.dialog.NormalDialog;

@TopContainer
public class UserinfoView extends CustomBaseView<IUserinfoPresenter> implements IUserinfoView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_credit;
    private Button bt_logout;

    public UserinfoView(IUserinfoPresenter presenter) {
        super(presenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // findView must run first, because every init method and refreshUserinfo dereference the
        // widget fields it assigns.
        findView();
        initToolbar(getString(R.string.user_info));
        inittv_credit();
        initbt_logout();
        initiv_head();
    }

    private void initiv_head() {
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked image comes back to UserinfoActivity's media delegate, which uploads
                // it as the avatar.
                presenter.getMedia(0,1,1,true,true,0,0);
            }
        });
    }

    private void initbt_logout() {
        bt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming is wired to the negative button, labelled NormalDialog.SURE, and
                // calls logout; the positive button, labelled NormalDialog.CANCLE, has an empty
                // listener.
                new NormalDialog(getContext())
                        .setTile(getString(R.string.hint))
                        .setContent(getString(R.string.sure_logout))
                        .setNegativeText(NormalDialog.SURE)
                        .setNegativeListener(new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog) {
                                presenter.logout();
                            }
                        })
                        .setPositiveText(NormalDialog.CANCLE)
                        .setPositiveListener(new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog) {

                            }
                        })
                        .show();
            }
        });
    }

    private void inittv_credit() {
        tv_credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the view's context with a plain Intent that carries no extras.
                getContext().startActivity(new Intent(getContext(), CreditActivity.class));
            }
        });
    }

    private void findView() {
        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_credit = findViewById(R.id.tv_credit);
        bt_logout = findViewById(R.id.bt_logout);
    }
    // The settings fragment reports edits back to UserinfoActivity through this event
    private void initFragment() {
        FragmentTransaction ft = getCPFragmentManager().beginTransaction();
        Fragment f = new UserinfoSettingFragment();
        // The event's bundle is null here; the fragment sets it to the edited UserinfoBean before
        // posting.
        f.setArguments(new BundleUtil.Builder()
                .putParcelable("data",new ComponentEvent(UserinfoActivity.class.getName(),UserinfoActivity.EVENT_EDITUSER,null))
                .build());
        // replace rather than add, so repeated refreshes leave a single settings fragment in
        // for_fragment.
        ft.replace(R.id.for_fragment,f);
        ft.commit();
    }
    @Override
    public void refreshUserinfo(UserinfoBean ub) {
        // A null bean leaves the widgets and the fragment untouched.
        if (ub == null) return ;
        tv_name.setText(ub.getData().getNickname());
        // Credit text is the my_credit string followed by the number, e.g. a prefix "Credit: " and
        // a credit of 80 give "Credit: 80".
        tv_credit.setText(getString(R.string.my_credit) +ub.getData().getCredit());
        GlideUtils.loadUserHead(getContext(),ub.getData().getUserico(),iv_head);
        // Runs on every refresh, so each redraw of the profile also rebuilds the settings list.
        initFragment();
    }
}
