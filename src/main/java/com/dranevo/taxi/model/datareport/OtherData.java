package com.dranevo.taxi.model.datareport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OtherData implements Serializable {
    private int amount;

    private List<BeforePic> beforePics;
    private int costSource;// 费用来源
    private List<BeforePic> deletePics;// 待删除图片，用于记录修改
    // 修改记录时，初始状态的图片
    private List<BeforePic> oldPics;
    private int sn;
    private String title;// 费用名字
    private int type;// 费用类型

    public int getAmount() {
        return amount;
    }

    /**
     * Returns null until set; unlike oldPics, it is not created on read.
     */
    public List<BeforePic> getBeforePics() {
        return beforePics;
    }

    public int getCostSource() {
        return costSource;
    }

    /**
     * May return null when no pictures have been marked for deletion, so check before iterating.
     */
    public List<BeforePic> getDeletePics() {
        return deletePics;
    }

    /**
     * Created empty on first read, so edit flows can add the initial pictures without a null
     * check.
     */
    public List<BeforePic> getOldPics() {
        if (oldPics == null) {
            oldPics = new ArrayList<>();
        }
        return oldPics;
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

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBeforePics(List<BeforePic> beforePics) {
        this.beforePics = beforePics;
    }

    public void setCostSource(int costSource) {
        this.costSource = costSource;
    }

    public void setDeletePics(List<BeforePic> deletePics) {
        this.deletePics = deletePics;
    }

    public void setOldPics(List<BeforePic> oldPics) {
        this.oldPics = oldPics;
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
