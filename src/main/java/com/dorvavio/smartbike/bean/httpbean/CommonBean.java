/*
 * Serves as the shared envelope for the HTTP response beans, holding a status code, a message, a
 * server time and a method name. Each subclass overrides getData to return its own typed payload.
 */
package com.dorvavio.smartbike.bean.httpbean;

import java.io.Serializable;

public abstract class  CommonBean implements Serializable{

    protected long status;
    protected String msg;
    protected long curtime;
    protected String method;

    @Override
    public String toString() {
        return "CommonBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", curtime=" + curtime +
                ", method='" + method + '\'' +
                '}';
    }

    /**
     * Subclasses narrow the return type, so callers holding a concrete bean need no cast.
     */
    public abstract Object getData() ;


    /**
     * Status 0, 1 and 2 map to these three checks; any other value, such as 3, makes all of them
     * false.
     */
    public boolean isErro() {
        return status == 0;
    }

    public boolean isNormmal() {
        return status == 1;
    }

    public boolean isHint() {
        return status == 2;
    }


    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getCurtime() {
        return curtime;
    }

    public void setCurtime(long curtime) {
        this.curtime = curtime;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
