/*
 * Presenter for the user info screen. It fetches the profile on creation, uploads an avatar picked
 * through its media delegate, and saves profile edits that arrive as component events tagged
 * EVENT_EDITUSER. Both requests use MyUserinfoCallback, which refetches the profile before showing
 * a toast. The view is redrawn from the UserinfoBean singleton whenever a UserInfoChangedEvent
 * reaches the main-thread subscriber.
 */
package com.dorvavio.smartbike.mvp.block.userinfo.userinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lzy.okgo.request.base.Request;
import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.mvp.model.AppDao;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.event.UserInfoChangedEvent;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.base.base.CustomBaseActivity;
import com.xq.customfaster.util.event.ComponentEvent;
import com.xq.fasterdialog.DialogManager;
import com.xq.fasterdialog.dialog.SimpleProgressDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserinfoActivity extends CustomBaseActivity<IUserinfoView> implements IUserinfoPresenter {
    /**
     * Id from IDUtils, set when the class loads; UserinfoView packs it into the event given to the
     * settings fragment, and onComponentEvent matches against it.
     */
    public static final int EVENT_EDITUSER = IDUtils.getId();

    /**
     * Camera and file results are ignored; the media-list entry is cast to File, and a progress
     * dialog stays up from request start until onFinish.
     */
    private MediaDelegate mediaDelegate = new MediaDelegate(this){
        @Override
        protected void onReceiveMedia(List medias, int id) {
            // Upload the first picked image as the new user avatar
            HttpDao.getInstance().userico((File) medias.get(0), new MyUserinfoCallback() {
                @Override
                public void onStart(Request<UserinfoBean, ? extends Request> request) {
                    super.onStart(request);
                    DialogManager.showDialog(new SimpleProgressDialog(getContext())
                            .setTile(getString(R.string.updating)));
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    DialogManager.dismissDialog();
                }
            });
        }

        @Override
        public void onReceiveCamera(File file, int id) {
        }

        @Override
        protected void onReceiveFile(List files, int id) {
        }
    };

    @Override
    protected void onComponentEvent(ComponentEvent event) {
        // Events with other controls are ignored. sex is sent as text by appending "", so a value
        // of 1 becomes "1".
        if (event.getDestCommunicator().getControl() == EVENT_EDITUSER){
            UserinfoBean ub = (UserinfoBean) event.getBundle().getSerializable("data");

            HttpDao.getInstance().changedetail(
                    ub.getData().getNickname()
                            ,ub.getData().getSex()+""
                            ,ub.getData().getBirthday(),
                    new MyUserinfoCallback());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangedEvent(UserInfoChangedEvent event){
        view.refreshUserinfo(UserinfoBean.getInstance());
    }



    @Override
    protected IUserinfoView createBindView() {
        return new UserinfoView(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // The fetch is not awaited: the cached singleton is shown at once, and this class redraws
        // the view again only on a UserInfoChangedEvent.
        HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback());
        onUserInfoChangedEvent(new UserInfoChangedEvent());
    }

    @Override
    public MediaDelegate getMediaDelegate() {
        return mediaDelegate;
    }

    @Override
    public void logout() {
        // The view calls this only after the user confirms its logout dialog.
        AppDao.getInstance().restartLogin();
    }



    // After a successful change, reload the user info and notify the user
    private class MyUserinfoCallback extends HttpDao.BaseUserInfoCallback{
        @Override
        public void operateSuccess(UserinfoBean response) {
            super.operateSuccess(response);
            // The toast waits on this second fetch, so it shows only if both the change and the
            // reload succeed.
            HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback(){
                @Override
                public void operateSuccess(UserinfoBean response) {
                    super.operateSuccess(response);
                    ToastUtils.showShort(getString(R.string.user_info_is_update));
                }
            });
        }
    }
}
