/*
 * Wraps the image code reply in a typed DataBean of two strings; it has no state, so success is
 * not tested here.
 */
package com.dorvavio.smartbike.bean.httpbean;

import java.io.Serializable;

/**
 * Image code reply: the image address and the id that goes with the typed code.
 */
public class ValidateBean extends CommonBean implements Serializable {

    private DataBean data;

    @Override
    public String toString() {
        return "ValidateBean{" +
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

    public static class DataBean implements Serializable {

        /**
         * imgid and imgurl are set separately; they stay paired only while both are taken from the
         * same ValidateBean.
         */
        private String imgid;
        private String imgurl;

        /**
         * A null field prints as 'null' inside the quotes, the same as the text null would.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "imgid='" + imgid + '\'' +
                    ", imgurl='" + imgurl + '\'' +
                    '}';
        }

        public String getImgid() {
            return imgid;
        }

        public void setImgid(String imgid) {
            this.imgid = imgid;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
