// Stand-in for the AMap SDK's com.amap.api.maps.model.TextOptions (SDK not served): a text label
// placed on the map.
package com.amap.api.maps.model;

public final class TextOptions {
    private String text;
    private int fontSize = 20;
    private LatLng position;
    private int alignX, alignY;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions fontSize(int size) {
        this.fontSize = size;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * The alignment is only stored, unlike the SDK's options, which place the label by it.
     */
    public TextOptions align(int alignX, int alignY) {
        this.alignX = alignX;
        this.alignY = alignY;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getFontSize() {
        return fontSize;
    }

    public LatLng getPosition() {
        return position;
    }
}
