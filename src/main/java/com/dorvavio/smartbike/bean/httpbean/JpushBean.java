package com.dorvavio.smartbike.bean.httpbean;

import java.io.Serializable;

/**
 * Holds a push message's title, an image string and a URL string. Unlike the other beans it has no
 * CommonBean envelope and no status checks.
 */
public class JpushBean implements Serializable {

    private String title;
    private String msg_img;
    private String msg_url;

    @Override
    public String toString() {
        // Every field is wrapped in quotes, so a null field prints as 'null' inside quotes.
        return "JpushBean{" +
                "title='" + title + '\'' +
                ", msg_img='" + msg_img + '\'' +
                ", msg_url='" + msg_url + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg_img() {
        return msg_img;
    }

    public void setMsg_img(String msg_img) {
        this.msg_img = msg_img;
    }

    public String getMsg_url() {
        return msg_url;
    }

    public void setMsg_url(String msg_url) {
        this.msg_url = msg_url;
    }
}
