/*
 * Keeps one shared settings object in a static field. getInstance returns null until setInstance
 * stores one, and isClickSplash starts false on each new instance.
 */
package com.dorvavio.smartbike.bean.instance;

import java.io.Serializable;

public class AppOnceSettingBean implements Serializable{

    private static AppOnceSettingBean appOnceSettingBean;
    public boolean isClickSplash;

    {
        isClickSplash = false;
    }

    public static void setInstance(AppOnceSettingBean bean) {
        appOnceSettingBean = bean;
    }

    public static AppOnceSettingBean getInstance() {
        return appOnceSettingBean;
    }

}
