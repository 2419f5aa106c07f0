/*
 * Presenter for the notification screen: it reads the behavior passed under the "data" extra and
 * hands it to NotifyView for the toolbar title and the body.
 */
package com.dorvavio.smartbike.mvp.block.notify;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.xq.androidfaster.bean.behavior.NumberContentTitleBehavior;
import com.xq.customfaster.base.base.CustomBaseActivity;

/**
 * Function:    会使用到behavior进行界面数据刷新的activity
 */
public class NotifyActivity extends CustomBaseActivity<INotifyView> implements INotifyPresenter {
    private NumberContentTitleBehavior titleBehavior;

    @Override
    protected INotifyView createBindView() {
        return new NotifyView(this);
    }

    @Override
    protected void resolveBundle(Bundle b) {
        // Stays null when the bundle has no "data" entry.
        titleBehavior = (NumberContentTitleBehavior) b.getSerializable("data");
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);

        // Without data, the screen keeps its layout defaults and no toolbar title is set.
        if (titleBehavior != null) {
            view.initToolbar(titleBehavior.getTitle());
            view.refreshData(titleBehavior);
        }
    }
}
