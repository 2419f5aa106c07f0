/*
 * Builds the feedback screen. It looks up the button and the two text fields, sets the toolbar,
 * embeds a problem-type fragment and a photo-picker fragment, and forwards the typed text to the
 * presenter when the button is clicked. Each embedded fragment receives a ComponentEvent addressed
 * to FeedbackActivity with its own control id, and that is how their results reach
 * FeedbackActivity.onComponentEvent.
 */
package com.dorvavio.smartbike.mvp.block.feedback.feedback;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.mvp.block.common.pickfile.PickFileFragment;
import com.dorvavio.smartbike.mvp.block.feedback.problem.ProblemFragment;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.customfaster.base.base.CustomBaseView;
import com.xq.customfaster.util.event.ComponentEvent;

@TopContainer
public class FeedbackView extends CustomBaseView<IFeedbackPresenter> implements IFeedbackView {

    private Button bt_commit;
    private EditText et_number;
    private EditText et_info;

    public FeedbackView(IFeedbackPresenter feedbackPresenter) {
        super(feedbackPresenter);
    }

    @Override
    public void afterOnCreate(Bundle bundle) {
        super.afterOnCreate(bundle);
        // Must run before initbt_commit, because initbt_commit sets a listener on the field this
        // call assigns.
        findView();
        initToolbar(getString(R.string.feedback));
        initProblemFragment();
        initPictureFragment();
        initbt_commit();
    }

    private void initbt_commit() {
        bt_commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the description first and the phone number second, matching commit(info,
                // phone).
                presenter.commit(et_info.getText().toString(), et_number.getText().toString());
            }
        });
    }

    private void findView() {
        bt_commit = findViewById(R.id.bt_commit);
        et_number = findViewById(R.id.et_number);
        et_info = findViewById(R.id.et_info);
    }

    private void initProblemFragment() {
        FragmentTransaction ft = getCPFragmentManager().beginTransaction();
        Fragment fragment = new ProblemFragment();
        // The event names FeedbackActivity with EVENT_PROBLEM so the fragment can post selections
        // back to it.
        fragment.setArguments(new BundleUtil.Builder().putParcelable("data", new ComponentEvent(FeedbackActivity.class.getName(), FeedbackActivity.EVENT_PROBLEM, null)).build());
        // replace swaps out any fragment already in the container rather than stacking a second
        // one.
        ft.replace(R.id.for_problemFragment, fragment);
        ft.commit();
    }

    private void initPictureFragment() {
        FragmentTransaction ft = getCPFragmentManager().beginTransaction();
        Fragment fragment = new PickFileFragment();
        // Limits picking to one photo, since commit uploads only the first file.
        fragment.setArguments(new BundleUtil.Builder().putParcelable("data", new ComponentEvent(FeedbackActivity.class.getName(), FeedbackActivity.EVENT_PICKPICTURE, null)).putInt("max", 1).putInt("type", PickFileFragment.TYPE_PHOTOS).build());
        ft.replace(R.id.for_pickPictureFragment, fragment);
        ft.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
