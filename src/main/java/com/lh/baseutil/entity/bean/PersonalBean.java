/*
 * Holds one row of an int icon, a name, an optional value string and an int tag. Constructors
 * cover the rows with and without a value.
 */
package com.lh.baseutil.entity.bean;

public class PersonalBean {
   private int icon;
   private String name;
   private String value;
   /**
    * Starts at -1. Only the no-argument constructor keeps that value, because the other two
    * constructors overwrite it.
    */
   private int tag = -1;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

   

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Leaves value null; use the four-argument constructor or setValue for rows that show one.
     */
    public PersonalBean(int icon, String name, int tag) {
        this.icon = icon;
        this.name = name;
        this.tag = tag;
    }

    public PersonalBean(int icon, String name, String value, int tag) {
        this.icon = icon;
        this.name = name;
        this.value = value;
        this.tag = tag;
    }

    public PersonalBean() {
    }
}
