/*
 * Holds the settings for a drawable background: corner radii, stroke, solid fill, two gradient
 * colors and gradient direction. Values are set through the chained Builder, whose bulider()
 * copies them into a new Shape, and ShapeUtil.gradientBackground then reads the public fields.
 */
package com.dranevo.taxi.util.shape.builder;

/**
 * Fields are public and not final, so a built Shape can still be changed after construction.
 */
public class Shape {
    public float cornerRadius;
    public int strokeWidth ;
    public int strokeColor ;
    public int solidColor ;
    public int startColor ;
    public int endColor ;
    /**
     * Expected to be ORIENTATION_TOP_BOTTOM or ORIENTATION_LEFT_RIGHT; ShapeUtil treats every
     * other value as left-to-right.
     */
    public int orientation;

    /**
     * Per-corner radii: when any of them is nonzero, ShapeUtil uses them instead of cornerRadius.
     */
    public float cornerRadiusLeft;//上下左右
    public float cornerRadiusTop;
    public float cornerRadiusRight;
    public float cornerRadiusBottom;

    public static final int ORIENTATION_TOP_BOTTOM = 1;
    public static final int ORIENTATION_LEFT_RIGHT = 2;

    /**
     * Copies each builder field once, so later changes to the Builder don't reach this Shape.
     */
    public Shape(Builder builder) {
        this.cornerRadius = builder.cornerRadius;
        this.strokeWidth = builder.strokeWidth;
        this.strokeColor = builder.strokeColor;
        this.solidColor = builder.solidColor;
        this.startColor = builder.startColor;
        this.endColor = builder.endColor;
        this.orientation = builder.orientation;
        this.cornerRadiusLeft= builder.cornerRadiusLeft;
        this.cornerRadiusTop= builder.cornerRadiusTop;
        this.cornerRadiusRight= builder.cornerRadiusRight;
        this.cornerRadiusBottom= builder.cornerRadiusBottom;
    }

    public static class Builder {
        float cornerRadius = 0;
        float cornerRadiusLeft = 0;//上下左右
        float cornerRadiusTop = 0;//上下左右
        float cornerRadiusRight = 0;//上下左右
        float cornerRadiusBottom = 0;//上下左右
        /**
         * The default is a 1 px stroke in a color with zero alpha, which draws nothing visible
         * until strokeColor is set.
         */
        int strokeWidth = 1;
        int strokeColor = 0x00ffffff;
        /**
         * All four colors default to white with alpha zero, so the solid fill is skipped and the
         * gradient is transparent unless colors are set.
         */
        int solidColor = 0x00ffffff;
        int startColor = 0x00ffffff;
        int endColor = 0x00ffffff;
        int orientation = ORIENTATION_TOP_BOTTOM;
        /**
         * Each setter stores its value and returns this Builder, so calls can be chained before
         * bulider().
         */
        public Builder cornerRadius(float cornerRadius){
            this.cornerRadius=cornerRadius;
            return this;
        }
        public Builder cornerRadiusLeft(float cornerRadiusLeft){
            this.cornerRadiusLeft=cornerRadiusLeft;
            return this;
        }
        public Builder cornerRadiusTop(float cornerRadiusTop){
            this.cornerRadiusTop=cornerRadiusTop;
            return this;
        }
        public Builder cornerRadiusRight(float cornerRadiusRight){
            this.cornerRadiusRight=cornerRadiusRight;
            return this;
        }
        public Builder cornerRadiusBottom(float cornerRadiusBottom){
            this.cornerRadiusBottom=cornerRadiusBottom;
            return this;
        }
        public Builder strokeWidth(int strokeWidth){
            this.strokeWidth=strokeWidth;
            return this;
        }
        public Builder strokeColor(int strokeColor){
            this.strokeColor=strokeColor;
            return this;
        }
        public Builder solidColor(int solidColor){
            this.solidColor=solidColor;
            return this;
        }
        public Builder startColor(int startColor){
            this.startColor=startColor;
            return this;
        }
        public Builder endColor(int endColor){
            this.endColor=endColor;
            return this;
        }
        public Builder orientation(int orientation){
            this.orientation=orientation;
            return this;
        }
        public Shape bulider(){
            return new Shape(this);
        }
    }
}
