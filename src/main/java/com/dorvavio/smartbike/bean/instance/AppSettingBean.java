/*
 * Keeps one serializable settings object in a static field. getInstance returns whatever
 * setInstance last stored, or null before any call.
 */
package com.dorvavio.smartbike.bean.instance;

import java.io.Serializable;

public class AppSettingBean implements Serializable{

    private static AppSettingBean appSettingBean;

    public static void setInstance(AppSettingBean bean) {
        appSettingBean = bean;
    }

    public static AppSettingBean getInstance() {
        return appSettingBean;
    }

}
