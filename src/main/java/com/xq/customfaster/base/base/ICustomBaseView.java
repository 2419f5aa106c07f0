/*
 * Contract for a page view created by its presenter. onCreateView must come before afterOnCreate
 * and findViewById, because the layout they use exists only after it. initToolbar needs the
 * toolbar that onCreateView adds for TopContainer classes.
 */
package com.xq.customfaster.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View：负责布局和界面，由 Presenter 的 createBindView 创建
 */
public interface ICustomBaseView<P extends ICustomBasePresenter> {

    P getPresenter();

    Context getContext();

    int getLayoutId();

    /**
     * 加载布局，带 TopContainer 注解时在布局上方加一个 Toolbar
     */
    View onCreateView(LayoutInflater inflater, ViewGroup container);

    void afterOnCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    <T extends View> T findViewById(int id);

    void initToolbar(CharSequence title);

    void initToolbar(CharSequence title, boolean isShowBack);
}
