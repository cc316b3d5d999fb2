// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationData (SDK not served): the device
// position the map shows.
package com.baidu.mapapi.map;

/**
 * Unlike the Baidu SDK's MyLocationData, this stub has no satellitesNum field, and its Builder no
 * satellitesNum setter.
 */
public class MyLocationData {
    public final double latitude;
    public final double longitude;
    public final float direction;
    public final float accuracy;
    public final float speed;

    MyLocationData(double latitude, double longitude, float direction, float accuracy, float speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.direction = direction;
        this.accuracy = accuracy;
        this.speed = speed;
    }

    public static class Builder {
        private double latitude, longitude;
        private float direction, accuracy, speed;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder speed(float speed) {
            this.speed = speed;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(latitude, longitude, direction, accuracy, speed);
        }
    }
}
