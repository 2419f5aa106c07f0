package com.dorvavio.smartbike.bean.entity;

import java.io.Serializable;

/**
 * One settings row for SettingDelegate. type picks the row's look and click: 1 open a screen, 2
 * open a screen with the bean attached, 3 switch, 4 single choice, 5 multiple choice, 6 text
 * input. source holds the choices of types 4 and 5; event is what a click opens or posts.
 */
public class SettingBean implements Serializable {

    private int icon;
    private String title;
    private int type;
    private Object data;
    private Object source;
    private Object event;

    public SettingBean(int icon, String title, int type, Object data, Object source, Object event) {
        this.icon = icon;
        this.title = title;
        this.type = type;
        this.data = data;
        this.source = source;
        this.event = event;
    }

    /**
     * A row without an icon.
     */
    public SettingBean(String title, int type, Object data, Object source, Object event) {
        this(0, title, type, data, source, event);
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public Object getSource() {
        return source;
    }

    public Object getEvent() {
        return event;
    }
}
