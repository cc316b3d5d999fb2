/*
 * Describes one image by its full and thumbnail URLs plus a type code and type name; lists of it
 * go into IdCardCertificationRequest and RegisterRequestBean.
 */
package com.dranevo.taxi.model.request;

public class ImagesBean {

    private String image_thumbnail_url;
    /**
     * The type is a string code kept next to its readable name in image_type_name; nothing here
     * keeps the two consistent.
     */
    private String image_type;
    private String image_type_name;
    private String image_url;

    public String getImage_thumbnail_url() {
        return image_thumbnail_url;
    }

    public String getImage_type() {
        return image_type;
    }

    public String getImage_type_name() {
        return image_type_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_thumbnail_url(String image_thumbnail_url) {
        this.image_thumbnail_url = image_thumbnail_url;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public void setImage_type_name(String image_type_name) {
        this.image_type_name = image_type_name;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
