/*
 * Holds a payload of ride status, bike number, lock id, an open password and MAC string, a version
 * and an SMS command number, with no logic derived from them.
 */
package com.dorvavio.smartbike.bean.httpbean;

import java.io.Serializable;

/**
 * Unlike most sibling beans it does not override toString, so printing it shows only the
 * CommonBean envelope fields and not the payload.
 */
public class BluetoothBean extends CommonBean implements Serializable{

    private DataBean data;

    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has no success check; callers read ride_status themselves, and the int fields default to 0
     * when unset.
     */
    public static class DataBean implements Serializable {

        private int ride_status;
        /**
         * Stored as a String here, whereas RideBean stores its bike number as a long.
         */
        private String bike_number;
        private String lock_id;
        private String openpwd;
        private String openmac;
        private int version;
        private int smscmd;

        public int getRide_status() {
            return ride_status;
        }

        public void setRide_status(int ride_status) {
            this.ride_status = ride_status;
        }

        public String getBike_number() {
            return bike_number;
        }

        public void setBike_number(String bike_number) {
            this.bike_number = bike_number;
        }

        public String getLock_id() {
            return lock_id;
        }

        public void setLock_id(String lock_id) {
            this.lock_id = lock_id;
        }

        public String getOpenpwd() {
            return openpwd;
        }

        public void setOpenpwd(String openpwd) {
            this.openpwd = openpwd;
        }

        public String getOpenmac() {
            return openmac;
        }

        public void setOpenmac(String openmac) {
            this.openmac = openmac;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getSmscmd() {
            return smscmd;
        }

        public void setSmscmd(int smscmd) {
            this.smscmd = smscmd;
        }
    }
}
