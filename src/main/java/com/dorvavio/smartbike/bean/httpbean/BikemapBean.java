/*
 * Carries a map payload with a state code and a list of bike positions. Each ListBean is a map
 * marker whose latitude and longitude are converted from GPS into the map SDK's coordinate system
 * whenever they are read, unless its type is 2. DataBean.isSuccess is true only for state 1.
 * equals and hashCode compare the raw stored coordinates and type, while every coordinate getter
 * returns the possibly converted value.
 */
package com.dorvavio.smartbike.bean.httpbean;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.dorvavio.smartbike.App;
import com.xq.androidfaster.bean.behavior.SuccessBehavior;
import com.xq.androidfaster_map.bean.behavior.MarkBehavior;

import java.io.Serializable;
import java.util.List;

public class BikemapBean extends CommonBean implements Serializable {

    private DataBean data;

    @Override
    public String toString() {
        return "BikemapBean{" +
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

    public static class DataBean implements Serializable, SuccessBehavior {

        private long state;
        /**
         * Stays null until setBikelist is called, so code that iterates it needs a null check.
         */
        private List<ListBean> bikelist;

        @Override
        public String toString() {
            return "DataBean{" +
                    "state=" + state +
                    ", bikelist=" + bikelist +
                    '}';
        }

        public long getState() {
            return state;
        }

        public void setState(long state) {
            this.state = state;
        }

        public List<ListBean> getBikelist() {
            return bikelist;
        }

        public void setBikelist(List<ListBean> bikelist) {
            this.bikelist = bikelist;
        }

        @Override
        public boolean isSuccess() {
            return state == 1;
        }

        /**
         * Each entry becomes one map marker through MarkBehavior; both its title and its little
         * title are always null.
         */
        public static class ListBean implements Serializable, MarkBehavior {

            private double lon;
            private double lat;
            private long type;

            @Override
            public String toString() {
                return "ListBean{" +
                        "lon=" + lon +
                        ", lat=" + lat +
                        ", type=" + type +
                        '}';
            }

            @Override
            public boolean equals(Object o) {
                // Equality uses Double.compare, so two NaN coordinates count as equal and 0.0
                // differs from -0.0; this matches hashCode's use of doubleToLongBits.
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                ListBean listBean = (ListBean) o;

                if (Double.compare(listBean.lon, lon) != 0) return false;
                if (Double.compare(listBean.lat, lat) != 0) return false;
                return type == listBean.type;

            }

            @Override
            public int hashCode() {
                int result;
                long temp;
                temp = Double.doubleToLongBits(lon);
                result = (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(lat);
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                // type is folded with the same high-xor-low pattern used on each double's bit
                // pattern, then combined with the multiplier 31.
                result = 31 * result + (int) (type ^ (type >>> 32));
                return result;
            }

            public double getLon() {
                // Returns the converted longitude from getLongitude, not the stored field; for any
                // type other than 2 this can differ from the value passed to setLon.
                return getLongitude();
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public double getLat() {
                // Likewise returns the converted latitude from getLatitude rather than the stored
                // lat.
                return getLatitude();
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public long getType() {
                return type;
            }

            public void setType(long type) {
                this.type = type;
            }

            @Override
            public double getLatitude() {
                // Type 2 positions are returned as stored, with no conversion; every other type,
                // including the default 0, is treated as GPS.
                if (type == 2) {
                    return lat;
                }
                // A new converter is built on every call and converts the whole point, so reading
                // both latitude and longitude runs two separate conversions; App.getApp() must
                // already return a context.
                CoordinateConverter coordinateConverter = new CoordinateConverter(App.getApp());
                coordinateConverter.from(CoordinateConverter.CoordType.GPS);
                coordinateConverter.coord(new LatLng(lat, lon));
                return coordinateConverter.convert().latitude;
            }

            @Override
            public double getLongitude() {
                if (type == 2) {
                    return lon;
                }
                CoordinateConverter coordinateConverter = new CoordinateConverter(App.getApp());
                coordinateConverter.from(CoordinateConverter.CoordType.GPS);
                coordinateConverter.coord(new LatLng(lat, lon));
                return coordinateConverter.convert().longitude;
            }


            @Override
            public String getLittleTitle() {
                return null;
            }

            @Override
            public String getTitle() {
                return null;
            }
        }
    }
}
