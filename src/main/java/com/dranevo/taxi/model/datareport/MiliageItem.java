package com.dranevo.taxi.model.datareport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiliageItem implements Serializable {
    private List<BeforePic> beforePics;
    private int changeVehicle;
    private List<BeforePic> deletePics;
    private int endMileage;
    private String name;
    // 修改记录时，初始状态的图片
    private List<BeforePic> oldPics;
    private int startMileage;

    /**
     * Created empty on first read, like oldPics. deletePics has no such default and can be null.
     */
    public List<BeforePic> getBeforePics() {
        if (beforePics == null) {
            beforePics = new ArrayList<>();
        }
        return beforePics;
    }

    public int getChangeVehicle() {
        return changeVehicle;
    }

    /**
     * Returns null until setDeletePics is called, so check before iterating.
     */
    public List<BeforePic> getDeletePics() {
        return deletePics;
    }

    public int getEndMileage() {
        return endMileage;
    }

    public String getName() {
        return name;
    }

    public List<BeforePic> getOldPics() {
        if (oldPics == null) {
            oldPics = new ArrayList<>();
        }
        return oldPics;
    }

    public int getStartMileage() {
        return startMileage;
    }

    public void setBeforePics(List<BeforePic> beforePics) {
        this.beforePics = beforePics;
    }

    public void setChangeVehicle(int changeVehicle) {
        this.changeVehicle = changeVehicle;
    }

    public void setDeletePics(List<BeforePic> deletePics) {
        this.deletePics = deletePics;
    }

    /**
     * Stored as given, with no check that it is at least startMileage.
     */
    public void setEndMileage(int endMileage) {
        this.endMileage = endMileage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldPics(List<BeforePic> oldPics) {
        this.oldPics = oldPics;
    }

    public void setStartMileage(int startMileage) {
        this.startMileage = startMileage;
    }
}
