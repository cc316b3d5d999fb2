// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MarkerOptions (SDK not served): the
// settings a marker is created from.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title;
    float anchorX = 0.5f, anchorY = 1f;
    boolean draggable;
    int zIndex;
    boolean visible = true;
    Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        if (position == null) throw new IllegalArgumentException("position is null");
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions anchor(float x, float y) {
        this.anchorX = x;
        this.anchorY = y;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    @Override
    Overlay create() {
        // Anchor and draggable are never passed to the marker in this stub, while the SDK's
        // markers keep both.
        Marker marker = new Marker(position, icon, title);
        marker.zIndex = zIndex;
        marker.visible = visible;
        marker.extraInfo = extraInfo;
        return marker;
    }
}
