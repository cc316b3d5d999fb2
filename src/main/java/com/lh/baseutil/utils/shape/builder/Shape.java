/*
 * Holds the corner, stroke, fill and gradient settings for a drawn shape. Callers chain setters on
 * the nested Builder, each of which stores one value and returns the same Builder. They then call
 * bulider(), which passes the Builder to the Shape constructor, and the constructor copies every
 * field. All copied fields are primitives, so later changes to the Builder do not reach a Shape
 * that was already built.
 */
package com.lh.baseutil.utils.shape.builder;

public class Shape {

    /**
     * These two values are what orientation is expected to hold, and the Builder defaults to
     * ORIENTATION_TOP_BOTTOM. The orientation setter accepts any int and does not check it against
     * these constants.
     */
    public static final int ORIENTATION_TOP_BOTTOM = 1;// 上下
    public static final int ORIENTATION_LEFT_RIGHT = 2;// 左右

    /**
     * The single radius is stored apart from the four per-side radii, and nothing in this class
     * combines them. Whatever reads the Shape decides which one wins.
     */
    public float cornerRadius;// 统一设置圆角半径
    public float cornerRadiusLeft;
    public float cornerRadiusTop;
    public float cornerRadiusRight;
    public float cornerRadiusBottom;

    public int strokeWidth;// 边框的粗细
    public int strokeColor;// 边框的颜色
    public int solidColor;// 内部填充的颜色
    public int startColor;// 从
    public int endColor;// 终
    public int orientation;// 渐变方向

    /**
     * Copies all eleven Builder fields one to one, so builder must not be null.
     */
    public Shape(Builder builder) {
        cornerRadius = builder.cornerRadius;
        strokeWidth = builder.strokeWidth;
        strokeColor = builder.strokeColor;
        solidColor = builder.solidColor;
        startColor = builder.startColor;
        endColor = builder.endColor;
        orientation = builder.orientation;
        cornerRadiusLeft = builder.cornerRadiusLeft;
        cornerRadiusTop = builder.cornerRadiusTop;
        cornerRadiusRight = builder.cornerRadiusRight;
        cornerRadiusBottom = builder.cornerRadiusBottom;
    }

    public static class Builder {
        /**
         * Each radius starts at 0 and strokeWidth starts at 1, so a Builder with no setters called
         * gives square corners and a one-unit border.
         */
        float cornerRadius = 0;// 圆角半径
        float cornerRadiusLeft = 0;// 圆角半径
        float cornerRadiusTop = 0;// 圆角半径
        float cornerRadiusRight = 0;// 圆角半径
        float cornerRadiusBottom = 0;// 圆角半径
        int strokeWidth = 1;// 边框的粗细
        /**
         * Read as an ARGB colour int, 0xffffff has an alpha byte of 0. Every colour that is not
         * set explicitly is therefore fully transparent white.
         */
        int strokeColor = 0xffffff;// 边框的颜色
        int solidColor = 0xffffff;// 内部填充的颜色
        int startColor = 0xffffff;// 从
        int endColor = 0xffffff;// 终
        int orientation = ORIENTATION_TOP_BOTTOM;// 渐变的方向

        /**
         * 统一设置圆角半径
         */
        public Builder cornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder cornerRadiusLeft(float cornerRadiusLeft) {
            this.cornerRadiusLeft = cornerRadiusLeft;
            return this;
        }

        public Builder cornerRadiusTop(float cornerRadiusTop) {
            this.cornerRadiusTop = cornerRadiusTop;
            return this;
        }

        public Builder cornerRadiusRight(float cornerRadiusRight) {
            this.cornerRadiusRight = cornerRadiusRight;
            return this;
        }

        public Builder cornerRadiusBottom(float cornerRadiusBottom) {
            this.cornerRadiusBottom = cornerRadiusBottom;
            return this;
        }

        /**
         * 设置 边框的粗细
         */
        public Builder strokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        /**
         * 设置 边框的颜色
         */
        public Builder strokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        /**
         * 设置 内部填充的颜色
         */
        public Builder solidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        /**
         * 设置 渐变开始颜色
         */
        public Builder startColor(int startColor) {
            this.startColor = startColor;
            return this;
        }

        /**
         * 设置 渐变结束颜色
         */
        public Builder endColor(int endColor) {
            this.endColor = endColor;
            return this;
        }

        /**
         * 设置 渐变的方向
         */
        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Each call creates a new, independent Shape from the Builder's current values, so one
         * Builder can produce several variants.
         */
        public Shape bulider() {
            return new Shape(this);
        }
    }
}
