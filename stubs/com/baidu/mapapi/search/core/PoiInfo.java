// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.core.PoiInfo (SDK not served): a place,
// as the code fills it and reads it back; Parcelable so that it travels in Intent extras.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo implements Parcelable {
    public String uid;
    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    public String direction;
    public String tag;
    public LatLng location;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getDirection() {
        return direction;
    }

    public String getTag() {
        return tag;
    }

    public LatLng getLocation() {
        return location;
    }

    public PoiInfo() {
    }

    protected PoiInfo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        address = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        direction = in.readString();
        tag = in.readString();
        location = in.readParcelable(LatLng.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these nine fields are parcelled, because this stub holds no others; the SDK's
        // PoiInfo also carries fields such as phoneNum and postCode.
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(direction);
        dest.writeString(tag);
        dest.writeParcelable(location, flags);
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel in) {
            return new PoiInfo(in);
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
