package com.pelrovik.taxi.overlayutil;

/*
 * 自定义Overlay基类
 */
public abstract class OverlayManager {
}
