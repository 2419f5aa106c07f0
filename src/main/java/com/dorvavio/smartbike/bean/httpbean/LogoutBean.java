/*
 * Models a response whose payload holds a single numeric state. Unlike AuthorizeBean and RideBean,
 * its DataBean offers no success check, so callers must compare state themselves.
 */
package com.dorvavio.smartbike.bean.httpbean;

import java.io.Serializable;

public class LogoutBean extends CommonBean implements Serializable {

    private DataBean data;

    @Override
    public String toString() {
        // Prints only the payload, leaving out the inherited status, message, time and method.
        return "LogoutBean{" +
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

        private long state;

        @Override
        public String toString() {
            return "DataBean{" +
                    "state=" + state +
                    '}';
        }

        public long getState() {
            return state;
        }

        public void setState(long state) {
            this.state = state;
        }
    }
}
