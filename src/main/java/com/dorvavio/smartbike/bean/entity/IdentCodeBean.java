/*
 * Serializable holder for four strings: an order id, an image code, an image id and a phone
 * number.
 */
package com.dorvavio.smartbike.bean.entity;

import java.io.Serializable;

public class IdentCodeBean implements Serializable {

    private String orderid;
    private String imgcode;
    private String imgid;
    private String phone;

    /**
     * The parameter order (imgid, imgcode, phone, orderid) differs from the field order. Because
     * every parameter is a String, swapped arguments still compile.
     */
    public IdentCodeBean(String imgid, String imgcode, String phone, String orderid) {
        this.imgid = imgid;
        this.imgcode = imgcode;
        this.phone = phone;
        this.orderid = orderid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getImgid() {
        return imgid;
    }

    public void setImgid(String imgid) {
        this.imgid = imgid;
    }

    public String getImgcode() {
        return imgcode;
    }

    public void setImgcode(String imgcode) {
        this.imgcode = imgcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
