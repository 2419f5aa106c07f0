/*
 * Eagerly created singleton holding the application context. Its one action, restartLogin, posts a
 * FinishEvent to close shown pages, deletes the cached user info and app settings, calls
 * App.initInstanceBean, then relaunches the app by its package name.
 */
package com.dorvavio.smartbike.mvp.model;

import android.content.Context;

import com.dorvavio.smartbike.App;
import com.dorvavio.smartbike.bean.instance.AppSettingBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.xq.androidfaster.util.tools.AppUtils;
import com.xq.customfaster.util.event.FinishEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * app 接口
 */

public class AppDao {

    private static AppDao appDao = new AppDao();
    private Context context;

    private AppDao() {
        this.context = App.getApp();
    }

    public static AppDao getInstance() {
        return appDao;
    }


    public void restartLogin() {

        //强制当前显示的页面退出
        EventBus.getDefault().post(new FinishEvent());
        //清空userinfo
        DiskCacheDao.getInstance().removeData(UserinfoBean.class);

        // App settings are removed along with user info; AppOnceSettingBean is left on disk.
        DiskCacheDao.getInstance().removeData(AppSettingBean.class);

        //初始化变量
        App.initInstanceBean();
        //重启应用
        AppUtils.launchApp(context.getPackageName());
    }
}
