/*
 * Base fragment that acts as its own presenter: arguments and data are read once in onCreate,
 * while the bound view and the EventBus registration follow the fragment's view, so both are
 * rebuilt when the view is recreated.
 */
package com.xq.customfaster.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xq.customfaster.util.event.ComponentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 即 Presenter，创建顺序与 CustomBaseActivity 相同，参数来自 getArguments。
 */
public abstract class CustomBaseFragment<V extends ICustomBaseView> extends Fragment implements ICustomBasePresenter<V> {

    protected V view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments become an empty Bundle, so resolveBundle never sees null.
        resolveBundle(getArguments() == null ? new Bundle() : getArguments());
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new bound view is made each time the fragment's view is created, e.g. on return from
        // the back stack, while data from onCreate is kept.
        view = createBindView();
        return view.onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        view.afterOnCreate(savedInstanceState);
        afterOnCreate(savedInstanceState);
        // The guard avoids EventBus's error on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract V createBindView();

    protected void resolveBundle(Bundle bundle) {
    }

    protected void initData() {
    }

    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        Presenters.afterOnCreate(this);
    }

    protected void onComponentEvent(ComponentEvent event) {
    }

    /**
     * Sticky delivery repeats on each re-registration, so a sticky event still held by the bus is
     * handled again every time the view is recreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onComponentEventReceived(ComponentEvent event) {
        if (Presenters.isFor(this, event)) {
            onComponentEvent(event);
        }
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
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view means a fragment kept on the back stack receives no events
        // until its view is created again.
        EventBus.getDefault().unregister(this);
        view.onDestroy();
    }

    /**
     * 关闭所在的页面
     */
    public void finish() {
        // Does nothing once the fragment is detached, since getActivity is then null.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void finishSelf() {
        if (getFragmentManager() != null) {
            // commitAllowingStateLoss lets the removal run even after the host saved its state, at
            // the cost that the removal may be lost if that state is restored.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public V getBindView() {
        return view;
    }

    @Override
    public FragmentManager getCPFragmentManager() {
        // Fragments this presenter adds are nested in it through the child manager.
        return getChildFragmentManager();
    }

    @Override
    public void startActivity(Class activityClass) {
        startActivity(new Intent(getContext(), activityClass));
    }
}
