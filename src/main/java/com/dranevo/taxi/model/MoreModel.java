/*
 * Extends BaseModel with a text string and three ints (ids, index and isread), all reached through
 * plain accessors. The ints default to 0.
 */
package com.dranevo.taxi.model;

public class MoreModel extends BaseModel {
    private String text;
    private int ids;
    private int index;
    /**
     * isread is an int, not a boolean, and this class does not limit its values.
     */
    private int isread;

    public int getIds() {
        return ids;
    }

    public int getIndex() {
        return index;
    }

    public int getIsread() {
        return isread;
    }

    public String getText() {
        return text;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public void setText(String text) {
        this.text = text;
    }
}
