/*
 * Holds one located position: address parts, latitude and longitude, speed and direction. Most
 * string getters turn null into an empty string, but getCity_code returns its raw value.
 * getCityNotBeEmpty adds a fixed fallback city, and getSpeedMs gives speed as whole metres per
 * second.
 */
package com.dranevo.taxi.model;

import android.text.TextUtils;

public class BDLocationResult {
	//地址
    private String address;
    //城市
    private String city;
    private String city_code;
    //国家
    private String country;
    //速度
    private float speed;
    //方向
    private float direction;
    //区县
    private String district;
    //街道
    private String street;
    //纬度
    private double latitude;
    //经度
    private double longitude;

    //省
    private String province;
    
    public String getAddress() {
    	// Null becomes an empty string so callers can concatenate or compare without a null check.
    	// The same pattern repeats for city, country, district, province and street.
    	if(address == null){
    		return "";
    	}
		return address;
	}
    
	public String getCity() {
		if(city == null){
			return "";
		}
		return city;
	}

    public String getCityNotBeEmpty(){
	    // TextUtils.isEmpty catches both null and "", so either case yields the fixed default city
	    // name instead of an empty value.
	    if (TextUtils.isEmpty(city)){
	        return "厦门市";
        }
        return city;
    }
    
	public String getCity_code() {
		return city_code;
	}

	public String getCountry() {
		if(country == null){
			return "";
		}
		return country;
	}

	public float getDirection() {
		return direction;
	}

	public String getDistrict() {
		if(district == null){
			return "";
		}
		return district;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getProvince() {
		if(province == null){
			return "";
		}
		return province;
	}

	public float getSpeed() {
		return speed;
	}

    public int getSpeedMs() {
        // Treats speed as km/h and converts it to m/s, with the int cast dropping the fraction.
        // For example, 36 gives 36*1000/3600 = 10, and 50 gives 13.88…, which becomes 13.
        return (int) (speed * 1000 / 3600);
    }
    
	public String getStreet() {
		if(street == null){
			return "";
		}
		return street;
	}



	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public void setCountry(String country) {
		this.country = country;
	}


	public void setDirection(float direction) {
		this.direction = direction;
	}


	public void setDistrict(String district) {
		this.district = district;
	}


	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}


	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}


	public void setProvince(String province) {
		this.province = province;
	}


	public void setSpeed(float speed) {
		this.speed = speed;
	}


	public void setStreet(String street) {
		this.street = street;
	}
}
