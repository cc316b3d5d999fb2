package com.dranevo.taxi.model.datareport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 每日的充电，加油，充气数据
 */

public class EnergyDailyData implements Serializable {
    /**
     * Each picture-list getter creates an empty list on first read, so callers may add to it
     * without a null check. The setters store the caller's list as given, and null is allowed.
     */
    private List<BeforePic> afterPics;
    private int amount;
    private List<BeforePic> beforePics;
    private int costSource;
    private String date;
    private List<BeforePic> deletePics;
    private List<EnergyType> list;
    // 修改记录时，初始状态的图片
    private List<BeforePic> oldAfterPics;
    private List<BeforePic> oldBeforePics;
    private double quantity;
    private int sn;
    private String title;// 类型名
    private int type;// 类型

    public List<BeforePic> getAfterPics() {
        if (afterPics == null) {
            afterPics = new ArrayList<>();
        }
        return afterPics;
    }

    public int getAmount() {
        return amount;
    }

    public List<BeforePic> getBeforePics() {
        if (beforePics == null) {
            beforePics = new ArrayList<>();
        }
        return beforePics;
    }

    public int getCostSource() {
        return costSource;
    }

    public String getDate() {
        return date;
    }

    public List<BeforePic> getDeletePics() {
        if (deletePics == null) {
            deletePics = new ArrayList<>();
        }
        return deletePics;
    }

    /**
     * Unlike the picture lists, this returns null until setList has been called; it is not created
     * on read.
     */
    public List<EnergyType> getList() {
        return list;
    }

    public List<BeforePic> getOldAfterPics() {
        if (oldAfterPics == null) {
            oldAfterPics = new ArrayList<>();
        }
        return oldAfterPics;
    }

    public List<BeforePic> getOldBeforePics() {
        if (oldBeforePics == null) {
            oldBeforePics = new ArrayList<>();
        }
        return oldBeforePics;
    }

    public double getQuantity() {
        return quantity;
    }

    public int getSn() {
        return sn;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAfterPics(List<BeforePic> afterPics) {
        this.afterPics = afterPics;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBeforePics(List<BeforePic> beforePics) {
        this.beforePics = beforePics;
    }

    public void setCostSource(int costSource) {
        this.costSource = costSource;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeletePics(List<BeforePic> deletePics) {
        this.deletePics = deletePics;
    }

    /**
     * Copies the elements into this object's own list, so later changes to the caller's list are
     * not seen here. A null argument throws from addAll. Passing the list returned by getList
     * clears it first and leaves it empty.
     */
    public void setList(List<EnergyType> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list.clear();
        }
        this.list.addAll(list);
    }

    public void setOldAfterPics(List<BeforePic> oldAfterPics) {
        this.oldAfterPics = oldAfterPics;
    }

    public void setOldBeforePics(List<BeforePic> oldBeforePics) {
        this.oldBeforePics = oldBeforePics;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
