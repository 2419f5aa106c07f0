/*
 * Lays out the login screen and keeps one step fragment at a time in the for_fragment container,
 * chosen by type id.
 */
package com.dorvavio.smartbike.mvp.block.login.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.mvp.block.login.identcode.IdentCodeFragment;
import com.dorvavio.smartbike.mvp.block.login.image.ImageCodeFragment;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.customfaster.base.base.CustomBaseView;

@TopContainer
public class LoginView extends CustomBaseView<ILoginPresenter> implements ILoginView {

    /**
     * Both type ids come from IDUtils at class load, so callers compare against these fields, not
     * fixed numbers.
     */
    public static int TYPY_IMAGECODE = IDUtils.getId();
    public static int TYPY_IDENTCODE = IDUtils.getId();

    public LoginView(ILoginPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void changeFragmnet(int type, Bundle bundle) {
        if (type == TYPY_IDENTCODE) {
            // If a fragment with this tag already exists, nothing happens, so a repeated event
            // neither recreates the step nor replaces its arguments.
            if (getCPFragmentManager().findFragmentByTag(IdentCodeFragment.class.getName()) == null) {
                FragmentTransaction identCodeFragmentTransaction = getCPFragmentManager().beginTransaction();
                Fragment tempFragment = new IdentCodeFragment();
                // The bundle becomes the fragment's arguments; coming from LoginActivity, it is
                // the event bundle carrying the IdentCodeBean under key data.
                tempFragment.setArguments(bundle);
                // Replace removes whatever fragment is in the container, and the class-name tag is
                // what the existence check above looks for; no back-stack entry is added.
                identCodeFragmentTransaction.replace(R.id.for_fragment, tempFragment, IdentCodeFragment.class.getName());
                identCodeFragmentTransaction.commit();
            }
        } else if (type == TYPY_IMAGECODE) {
            if (getCPFragmentManager().findFragmentByTag(ImageCodeFragment.class.getName()) == null) {
                FragmentTransaction imageCodeFragmentTransaction = getCPFragmentManager().beginTransaction();
                Fragment tempFragment = new ImageCodeFragment();
                tempFragment.setArguments(bundle);
                imageCodeFragmentTransaction.replace(R.id.for_fragment, tempFragment, ImageCodeFragment.class.getName());
                imageCodeFragmentTransaction.commit();
            }
        }
    }
}
