/*
 * Base activity that acts as its own presenter: it builds a bound view through createBindView,
 * forwards lifecycle calls to it, and routes EventBus ComponentEvents and FinishEvents.
 */
package com.xq.customfaster.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.xq.customfaster.util.event.ComponentEvent;
import com.xq.customfaster.util.event.FinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 即 Presenter。创建顺序：resolveBundle → initData → View 加载布局 →
 * View.afterOnCreate → afterOnCreate，然后注册事件总线。
 */
public abstract class CustomBaseActivity<V extends ICustomBaseView> extends AppCompatActivity implements ICustomBasePresenter<V> {

    protected V view;
    protected Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Bundle extras = getIntent().getExtras();
        // Without extras an empty Bundle is passed, so resolveBundle never sees null.
        resolveBundle(extras == null ? new Bundle() : extras);
        initData();
        // Created after initData, so anything set up in resolveBundle and initData exists before
        // the view is built.
        view = createBindView();
        setContentView(view.onCreateView(getLayoutInflater(), null));
        view.afterOnCreate(savedInstanceState);
        afterOnCreate(savedInstanceState);
        // Registering last means a sticky ComponentEvent is delivered only after the view and
        // afterOnCreate have run.
        EventBus.getDefault().register(this);
    }

    protected abstract V createBindView();

    protected void resolveBundle(Bundle bundle) {
    }

    protected void initData() {
    }

    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        Presenters.afterOnCreate(this);
    }

    /**
     * 收到以本类为目标的 ComponentEvent
     */
    protected void onComponentEvent(ComponentEvent event) {
    }

    /**
     * Sticky, so the last ComponentEvent posted with postSticky before this activity registered is
     * still delivered on registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onComponentEventReceived(ComponentEvent event) {
        if (Presenters.isFor(this, event)) {
            onComponentEvent(event);
        }
    }

    /**
     * Any FinishEvent finishes every registered activity of this base, closing all such pages at
     * once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Presenters.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        view.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        view.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only in onDestroy, so events keep arriving while the activity is paused or
        // stopped.
        EventBus.getDefault().unregister(this);
        view.onDestroy();
    }

    @Override
    public V getBindView() {
        return view;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FragmentManager getCPFragmentManager() {
        // Fragments this presenter adds go to the activity's support manager; CustomBaseFragment
        // returns its child manager instead.
        return getSupportFragmentManager();
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void startActivity(Class activityClass) {
        startActivity(new Intent(this, activityClass));
    }
}
