/*
 * Models a payload with a ride status, a numeric bike number and a bike password. Through
 * SuccessBehavior the payload counts as successful only when the ride status is 1.
 */
package com.dorvavio.smartbike.bean.httpbean;

import com.xq.androidfaster.bean.behavior.SuccessBehavior;

import java.io.Serializable;

public class RideBean extends CommonBean implements Serializable {

    private DataBean data;

    @Override
    public String toString() {
        return "RideBean{" +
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

    public static class DataBean implements Serializable,SuccessBehavior {

        private long ride_status;
        /**
         * Numeric here, while BluetoothBean stores the bike number as a String, so the two values
         * need conversion before they can be compared.
         */
        private long bike_number;
        private String bike_pwd;

        @Override
        public String toString() {
            return "DataBean{" +
                    "ride_status=" + ride_status +
                    ", bike_number=" + bike_number +
                    ", bike_pwd='" + bike_pwd + '\'' +
                    '}';
        }

        @Override
        public boolean isSuccess() {
            // Any value other than 1, including the default 0, gives false.
            return ride_status == 1;
        }

        public long getRide_status() {
            return ride_status;
        }

        public void setRide_status(long ride_status) {
            this.ride_status = ride_status;
        }

        public long getBike_number() {
            return bike_number;
        }

        public void setBike_number(long bike_number) {
            this.bike_number = bike_number;
        }

        public String getBike_pwd() {
            return bike_pwd;
        }

        public void setBike_pwd(String bike_pwd) {
            this.bike_pwd = bike_pwd;
        }
    }
}
