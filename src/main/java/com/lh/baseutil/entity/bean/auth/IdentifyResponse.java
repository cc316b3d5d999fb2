/*
 * Holds the result of recognising an uploaded document image. The outer object carries the image
 * type, its URL, a key and a vehicle type, and ImageWordsBean carries the text fields read from
 * the image. Every field is a String with no parsing or checks, so dates, seat counts and ids stay
 * exactly as received. Both classes implement Serializable, so the whole result can be passed as
 * one object.
 */
package com.lh.baseutil.entity.bean.auth;

import java.io.Serializable;

/**
 * 证件识别结果响应
 */
public class IdentifyResponse implements Serializable{
    /**
     * Nothing here ties image_type to which ImageWordsBean fields are filled, so callers have to
     * check each field they read for null.
     */
    private String image_type;
    private String image_url;
    private ImageWordsBean image_words;
    private String key;
    /**
     * Separate from ImageWordsBean.vehicle_type; the two may differ, and nothing keeps them in
     * step.
     */
    private String vehicle_type;

    public String getImage_type() {
        return image_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public ImageWordsBean getImage_words() {
        return image_words;
    }

    public String getKey() {
        return key;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setImage_words(ImageWordsBean image_words) {
        this.image_words = image_words;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    /**
     * Static and Serializable for the same reason as the outer class: it is held in image_words,
     * so serializing a response with that field set needs this class to serialize too. Fields for
     * different document kinds share one flat class, and any field not set stays null.
     */
    public static class ImageWordsBean implements Serializable {
        private String vehicle_type;//车辆类型
        private String address;//住址
        private String nation;//国籍
        private String authority;//发证机关
        private String use_character;//使用性质
        private String brand_model;//品牌型号
        private String vehicle_no;//车辆编号
        /**
         * birthday, register_date and issue_date are unparsed Strings, so their format is whatever
         * the sender used.
         */
        private String birthday;//生日
        private String license_city_name;//行驶执照城市
        /**
         * A String, not an int, so counting passengers needs a parse that can fail on non-numeric
         * text.
         */
        private String seats;//准乘人数
        private String type;//类型
        private String model;//型号
        private String register_date;//注册日期
        private String business;//业务
        private String plate_no;//车牌
        private String number;
        private String vin;
        private String sex;
        private String engine_no;//引擎编号
        /**
         * Together with valid_from this bounds a validity range, but nothing here checks that the
         * start comes before the end.
         */
        private String valid_for;//有效日期截至
        private String valid_from;//有效日期起始
        private String license_city;
        private String name;
        /**
         * idcard and name sit in plain Strings inside a Serializable object, so serializing the
         * response includes them.
         */
        private String idcard;//身份证号
        private String issue_date;//签发日期
        private String issuing_authority;//签发机关
        private String owner;//车主
        private String license_no;
        private String number_color;//号牌颜色
        private String license_class;
        private String brand;//品牌
        private String color;//颜色
        private String ethnicity;

        /**
         * The getters and setters below follow alphabetical order, not declaration order, and each
         * reads or writes its field directly without trimming or validating.
         */
        public String getAddress() {
            return address;
        }

        public String getAuthority() {
            return authority;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBrand() {
            return brand;
        }

        public String getBrand_model() {
            return brand_model;
        }

        public String getBusiness() {
            return business;
        }

        public String getColor() {
            return color;
        }

        public String getEngine_no() {
            return engine_no;
        }

        public String getEthnicity() {
            return ethnicity;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getIssue_date() {
            return issue_date;
        }

        public String getIssuing_authority() {
            return issuing_authority;
        }

        public String getLicense_city() {
            return license_city;
        }

        public String getLicense_city_name() {
            return license_city_name;
        }

        public String getLicense_class() {
            return license_class;
        }

        public String getLicense_no() {
            return license_no;
        }

        public String getModel() {
            return model;
        }

        public String getName() {
            return name;
        }

        public String getNation() {
            return nation;
        }

        public String getNumber() {
            return number;
        }

        public String getNumber_color() {
            return number_color;
        }

        public String getOwner() {
            return owner;
        }

        public String getPlate_no() {
            return plate_no;
        }

        public String getRegister_date() {
            return register_date;
        }

        public String getSeats() {
            return seats;
        }

        public String getSex() {
            return sex;
        }

        public String getType() {
            return type;
        }

        public String getUse_character() {
            return use_character;
        }

        public String getValid_for() {
            return valid_for;
        }

        public String getValid_from() {
            return valid_from;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        /**
         * Returns this nested field, not IdentifyResponse.getVehicle_type; the two are independent
         * fields.
         */
        public String getVehicle_type() {
            return vehicle_type;
        }

        public String getVin() {
            return vin;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAuthority(String authority) {
            this.authority = authority;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setBrand_model(String brand_model) {
            this.brand_model = brand_model;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setEngine_no(String engine_no) {
            this.engine_no = engine_no;
        }

        public void setEthnicity(String ethnicity) {
            this.ethnicity = ethnicity;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setIssue_date(String issue_date) {
            this.issue_date = issue_date;
        }

        public void setIssuing_authority(String issuing_authority) {
            this.issuing_authority = issuing_authority;
        }

        public void setLicense_city(String license_city) {
            this.license_city = license_city;
        }

        public void setLicense_city_name(String license_city_name) {
            this.license_city_name = license_city_name;
        }

        public void setLicense_class(String license_class) {
            this.license_class = license_class;
        }

        public void setLicense_no(String license_no) {
            this.license_no = license_no;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setNumber_color(String number_color) {
            this.number_color = number_color;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setPlate_no(String plate_no) {
            this.plate_no = plate_no;
        }

        public void setRegister_date(String register_date) {
            this.register_date = register_date;
        }

        public void setSeats(String seats) {
            this.seats = seats;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUse_character(String use_character) {
            this.use_character = use_character;
        }

        public void setValid_for(String valid_for) {
            this.valid_for = valid_for;
        }

        public void setValid_from(String valid_from) {
            this.valid_from = valid_from;
        }

        public void setVehicle_no(String vehicle_no) {
            this.vehicle_no = vehicle_no;
        }

        public void setVehicle_type(String vehicle_type) {
            this.vehicle_type = vehicle_type;
        }

        /**
         * Like every setter here, stores the reference as given, so passing null clears the value.
         */
        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
