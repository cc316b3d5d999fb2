/*
 * Maps weekday numbers to Chinese weekday names, with Monday to Saturday as 1 to 6 and Sunday as
 * 0.
 */
package com.dranevo.taxi.enumeration;

public enum  WeekEnum {
    MONDAY(1,"星期一"),
    TUESDAY(2,"星期二"),
    WEDNESDAY(3,"星期三"),
    THURSDAY(4,"星期四"),
    FRIDAY(5,"星期五"),
    SATURDAY(6,"星期六"),
    SUNDAY(0,"星期日");

    int code;
    String value;

    WeekEnum(int code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Compares code with each constant's current code in turn, starting with Monday. For example,
     * getWeek(0) gives the Sunday name, and getWeek(7) gives an empty string because no constant
     * has code 7.
     */
    public static String getWeek(int code){
        return code== MONDAY.getCode()?MONDAY.getValue():
                code== TUESDAY.getCode()?TUESDAY.getValue():
                        code== WEDNESDAY.getCode()?WEDNESDAY.getValue():
                                code== THURSDAY.getCode()?THURSDAY.getValue():
                                        code== FRIDAY.getCode()?FRIDAY.getValue():
                                                code== SATURDAY.getCode()?SATURDAY.getValue():
                                                        code== SUNDAY.getCode()?SUNDAY.getValue():"";
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * Changing a constant's code also changes which number getWeek matches for that constant.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
