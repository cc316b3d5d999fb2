// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions (SDK not served): the
// settings an overlay is created from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
