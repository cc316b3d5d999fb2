package com.dranevo.taxi.model.datareport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HighSpeedExpensesBean implements Serializable {
    private int amount;// 支出金额
    private List<BeforePic> beforePics;
    private int costSource;// 费用来源
    private List<BeforePic> deletePics;// 待删除图片，用于记录修改
    // 修改记录时，初始状态的图片
    private List<BeforePic> oldPics;
    private int sn;
    private String title;

    public int getAmount() {
        return amount;
    }

    /**
     * Returns null until setBeforePics is called; only oldPics is created on first read.
     */
    public List<BeforePic> getBeforePics() {
        return beforePics;
    }

    public int getCostSource() {
        return costSource;
    }

    /**
     * May return null, so check before iterating.
     */
    public List<BeforePic> getDeletePics() {
        return deletePics;
    }

    /**
     * Created empty on first read, so edit flows can add the starting pictures without a null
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
}
