/*
 * Holds one serializable snapshot of a ride: the ridestate response data, accumulated distance,
 * the user's position and cal. Location and running state are derived, not stored.
 */
package com.dorvavio.smartbike.bean.entity;

import com.dorvavio.smartbike.bean.httpbean.RidestateBean;

import java.io.Serializable;

/**
 * 骑行时一个综合数据
 */
public class BikingDataBean implements Serializable {

    /**
     * ridestate接口返回的数据
     */
    private RidestateBean.DataBean dataBean;

    /*
     * 累计距离
     */
    private double distancce;

    /*
     * 用户位置
     */
    private double lat;
    /**
     * Pairs with lat; a value of 0 means no position for hasLoacation.
     */
    private double lon;

    private double cal;

    public BikingDataBean() {
    }

    @Override
    public String toString() {
        return "BikingDataBean{" +
                "dataBean=" + dataBean +
                ", distancce=" + distancce +
                ", lat=" + lat +
                ", lon=" + lon +
                ", cal=" + cal +
                '}';
    }

    public RidestateBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(RidestateBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public double getDistancce() {
        return distancce;
    }

    public void setDistancce(double distancce) {
        this.distancce = distancce;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getCal() {
        return cal;
    }

    public void setCal(double cal) {
        this.cal = cal;
    }

    /**
     * Both coordinates must be non-zero; lat 30.5 with lon 0 gives false.
     */
    public boolean hasLoacation() {
        return 0 != lat && 0 != lon;
    }

    /**
     * Running is inferred only from dataBean being non-null, so setting it to null marks the ride
     * as not running.
     */
    public boolean isRunning() {
        return null != dataBean;
    }

}
