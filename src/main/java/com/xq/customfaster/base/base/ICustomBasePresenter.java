/*
 * Contract a page presenter gives its view: the bound view, a context, a fragment manager, closing
 * itself and starting other activities.
 */
package com.xq.customfaster.base.base;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * Presenter：Activity 或 Fragment 本身
 */
public interface ICustomBasePresenter<V extends ICustomBaseView> {

    V getBindView();

    Context getContext();

    FragmentManager getCPFragmentManager();

    /**
     * 关闭自己：Activity 结束，Fragment 从界面移除
     */
    void finishSelf();

    void startActivity(Class activityClass);
}
