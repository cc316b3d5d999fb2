/*
 * Holds the settings of one swipe-menu button, which SwipeRow.itemView reads to build the button's
 * view. The setters only store values and check nothing. Unset fields keep Java defaults: a width
 * of 0 gives a zero-width button, a null title or icon is left out, and a titleSize of 0 keeps the
 * default text size.
 */
package com.example.mylistview.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu: its width in px, background colour, title (text, size in sp,
 * colour) and optional icon.
 */
public class SwipeMenuItem {

    private final Context context;
    /**
     * Pixels; used as the button's layout width, and the widths together make up the menu width
     * that a swipe opens to.
     */
    private int width;
    private int backgroundColor;
    private String title;
    /**
     * In sp; values of 0 or below are not applied.
     */
    private int titleSize;
    private int titleColor;
    private Drawable icon;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
