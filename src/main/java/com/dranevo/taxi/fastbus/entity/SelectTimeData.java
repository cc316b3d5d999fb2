/*
 * Pairs the type code returned to the dialog's listener (1, 2 or 3 in SelectTimeDataDialog) with
 * the text shown for it; the fields stay 0 and null until set.
 */
package com.dranevo.taxi.fastbus.entity;

/** One choice of the time-range dialog. */
public class SelectTimeData {
    private int type;
    private String content;

    public SelectTimeData() {
    }

    public SelectTimeData(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
