/*
 * Android view for the verification screen: a horizontal step indicator above a container that
 * holds the current step's fragment. The presenter sets the titles once, then sets the progress
 * and swaps the fragment as the checked type changes.
 */
package com.dorvavio.smartbike.mvp.block.verification.verification;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dorvavio.smartbike.R;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.androidfaster.util.tools.ReflectUtils;
import com.xq.customfaster.base.base.CustomBaseView;
import com.xyz.step.FlowViewHorizontal;

@TopContainer
public class VerificationView extends CustomBaseView<IVerificationPresenter> implements IVerificationView {
    private FlowViewHorizontal stepView;

    public VerificationView(IVerificationPresenter presenter) {
        super(presenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        findView();

        // Default title; the presenter may later replace it with the current step's title.
        initToolbar(getString(R.string.verification_procedure));
    }

    private void findView() {
        stepView = findViewById(R.id.stepView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification;
    }

    @Override
    public void initstepView(String[] titles) {
        stepView.setTitles(titles);
    }

    @Override
    public void setProgress(int pos) {
        stepView.setProgress(pos, null);
    }

    @Override
    public void setFragment(String fragment) {
        FragmentManager fm = getCPFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        try {
            // Instantiate the fragment from its class name
            transaction.replace(R.id.for_fragment, (Fragment) ReflectUtils.reflect(fragment).newInstance().get());
        } catch (Exception e) {
            // A bad class name or a failed instantiation is only logged, and the transaction still
            // commits with no replace, so the current fragment stays.
            e.printStackTrace();
        }
        // Allowing state loss lets this commit even after the activity's state has been saved,
        // which can happen when a user-info event arrives while the screen is stopped.
        transaction.commitAllowingStateLoss();
    }
}
