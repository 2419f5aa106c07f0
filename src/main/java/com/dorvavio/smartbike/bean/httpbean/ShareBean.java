/*
 * Wraps the invite share reply, exposing the link through a typed DataBean.
 */
package com.dorvavio.smartbike.bean.httpbean;

import java.io.Serializable;

/**
 * Invite share reply: the link to share.
 */
public class ShareBean extends CommonBean implements Serializable {

    private DataBean data;

    @Override
    public String toString() {
        return "ShareBean{" +
                "data=" + data +
                '}';
    }

    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the state replies, this DataBean has no state and no isSuccess, so a reply is usable
     * whenever data and its url are non-null.
     */
    public static class DataBean implements Serializable {

        private String url;

        @Override
        public String toString() {
            return "DataBean{" +
                    "url='" + url + '\'' +
                    '}';
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
