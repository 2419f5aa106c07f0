/*
 * Static helpers shared by Activity and Fragment presenters. Each one checks with instanceof
 * whether the presenter takes part in a feature (list adapter, component events, media picking)
 * and forwards to it only when it does.
 */
package com.xq.customfaster.base.base;

import android.content.Intent;

import com.xq.customfaster.base.basemedia.IBaseMediaPresenter;
import com.xq.customfaster.base.baserefreshloadlist.IBaseRefreshLoadListPresenter;
import com.xq.customfaster.util.event.ComponentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面 Presenter（Activity 与 Fragment）共用的部分
 */
final class Presenters {

    private Presenters() {
    }

    /**
     * 列表在 View 建立后得到 Adapter
     */
    static void afterOnCreate(Object presenter) {
        // initAdapter uses rv, which the list view's delegate finds in its own afterOnCreate, so
        // this must run after the view's afterOnCreate.
        if (presenter instanceof IBaseRefreshLoadListPresenter) {
            ((IBaseRefreshLoadListPresenter) presenter).initAdapter();
        }
    }

    /**
     * 事件的目标类名是否为该 Presenter 的类；是则粘性事件就此用掉
     */
    static boolean isFor(Object presenter, ComponentEvent event) {
        // The match is on the exact class name, so a subclass of the target presenter does not
        // match. Removing the sticky event stops later presenters of the same class from receiving
        // it again.
        if (!presenter.getClass().getName().equals(event.getDestCommunicator().getClassName())) {
            return false;
        }
        EventBus.getDefault().removeStickyEvent(event);
        return true;
    }

    /**
     * 选取图片、拍照和选取文件的结果交给 MediaDelegate
     */
    static void onActivityResult(Object presenter, int requestCode, int resultCode, Intent data) {
        if (presenter instanceof IBaseMediaPresenter) {
            ((IBaseMediaPresenter) presenter).getMediaDelegate().onActivityResult(requestCode, resultCode, data);
        }
    }
}
