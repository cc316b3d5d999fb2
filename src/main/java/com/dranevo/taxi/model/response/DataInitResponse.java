/*
 * Holds the initial data for a report screen: a mileage item, an expenditure item, upload and
 * pending flags and a first-open date. ExpenditureItem groups energy data, high-speed expense data
 * and other expense data. Its setDetail method, and those of HighSpeedExpensesItem and EnergyItem,
 * store the incoming data and then copy each entry's current pictures into that entry's
 * old-picture lists. This keeps the pictures as loaded in lists separate from the originals. The
 * plain setters store the same data without this copy, so only the setDetail variants fill the old
 * lists.
 */
package com.dranevo.taxi.model.response;

import com.dranevo.taxi.model.datareport.BeforePic;
import com.dranevo.taxi.model.datareport.EnergyDailyData;
import com.dranevo.taxi.model.datareport.EnergyType;
import com.dranevo.taxi.model.datareport.HighSpeedExpensesBean;
import com.dranevo.taxi.model.datareport.MiliageItem;
import com.dranevo.taxi.model.datareport.OtherData;

import java.io.Serializable;
import java.util.List;

public class DataInitResponse implements Serializable {

    private MiliageItem mileageItem;
    private ExpenditureItem expenditureItem;
    private int uploadStatus;
    private String firstOpenDate;
    private int uploadFlag;
    private int pendingDataFlag;

    public ExpenditureItem getExpenditureItem() {
        return expenditureItem;
    }

    public String getFirstOpenDate() {
        return firstOpenDate;
    }

    public MiliageItem getMileageItem() {
        return mileageItem;
    }

    public int getPendingDataFlag() {
        return pendingDataFlag;
    }

    public int getUploadFlag() {
        return uploadFlag;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setExpenditureItem(ExpenditureItem expenditureItem) {
        this.expenditureItem = expenditureItem;
    }

    public void setFirstOpenDate(String firstOpenDate) {
        this.firstOpenDate = firstOpenDate;
    }

    public void setMileageItem(MiliageItem mileageItem) {
        this.mileageItem = mileageItem;
    }

    public void setPendingDataFlag(int pendingDataFlag) {
        this.pendingDataFlag = pendingDataFlag;
    }

    public void setUploadFlag(int uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public static class ExpenditureItem implements Serializable {
        private String name;
        private EnergyItem energyItem;
        private HighSpeedExpensesItem highSpeedExpensesItem;
        private HighSpeedExpensesItem highSpeedExpensesItemConfig;
        private List<ExpenditureDetail> expenditureDetails;
        private List<OtherData> otherItems;
        /**
         * A list kept apart from highSpeedExpensesItem's values; setting one leaves the other
         * unchanged.
         */
        private List<HighSpeedExpensesBean> highSpeedExpensesItems;

        public EnergyItem getEnergyItem() {
            return energyItem;
        }

        public List<ExpenditureDetail> getExpenditureDetails() {
            return expenditureDetails;
        }

        public HighSpeedExpensesItem getHighSpeedExpensesItem() {
            return highSpeedExpensesItem;
        }

        public HighSpeedExpensesItem getHighSpeedExpensesItemConfig() {
            return highSpeedExpensesItemConfig;
        }

        public List<HighSpeedExpensesBean> getHighSpeedExpensesItems() {
            return highSpeedExpensesItems;
        }

        public String getName() {
            return name;
        }

        public List<OtherData> getOtherItems() {
            return otherItems;
        }

        /**
         * Stores the list, then appends each entry's before pictures to its old-picture list. It
         * appends without clearing, so calling it twice with the same list adds every picture
         * twice. getOldPics() must return a non-null list for any entry that has pictures, or the
         * add throws NullPointerException.
         */
        public void setDetailOtherItems(List<OtherData> otherItems) {
            this.otherItems = otherItems;
            // A null or empty list is stored and nothing else happens.
            if(otherItems != null && otherItems.size() > 0){
                for (OtherData otherData : otherItems) {
                    if(otherData.getBeforePics() != null && otherData.getBeforePics().size() > 0){
                        for(BeforePic beforePic: otherData.getBeforePics()){
                            // Adds the same BeforePic object rather than beforePic.clone() as the
                            // high-speed and energy versions do, so both lists share each picture
                            // instance.
                            otherData.getOldPics().add(beforePic);
                        }
                    }
                }
            }
        }

        public void setEnergyItem(EnergyItem energyItem) {
            this.energyItem = energyItem;
        }

        public void setExpenditureDetails(List<ExpenditureDetail> expenditureDetails) {
            this.expenditureDetails = expenditureDetails;
        }

        public void setHighSpeedExpensesItem(HighSpeedExpensesItem highSpeedExpensesItem) {
            this.highSpeedExpensesItem = highSpeedExpensesItem;
        }

        public void setHighSpeedExpensesItemConfig(HighSpeedExpensesItem highSpeedExpensesItemConfig) {
            this.highSpeedExpensesItemConfig = highSpeedExpensesItemConfig;
        }

        public void setHighSpeedExpensesItems(List<HighSpeedExpensesBean> highSpeedExpensesItems) {
            this.highSpeedExpensesItems = highSpeedExpensesItems;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Plain assignment with no picture copying; use setDetailOtherItems when the old-picture
         * lists must be filled.
         */
        public void setOtherItems(List<OtherData> otherItems) {
            this.otherItems = otherItems;
        }
    }

    public static class ExpenditureDetail implements Serializable {
        private String name;
        private int value;
        private int flag;

        public int getFlag() {
            return flag;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class HighSpeedExpensesItem implements Serializable {
        private int maxSn;
        private String hintText;
        private List<HighSpeedExpensesBean> values;

        public String getHintText() {
            return hintText;
        }

        public int getMaxSn() {
            return maxSn;
        }

        public List<HighSpeedExpensesBean> getValues() {
            return values;
        }

        /**
         * Follows the same steps as setDetailOtherItems, but each old picture is
         * beforePic.clone(), so the old list gets its own objects. For example, an entry with two
         * before pictures gains two cloned entries in getOldPics(), and a second call with the
         * same list adds two more.
         */
        public void setDetailValues(List<HighSpeedExpensesBean> values){
            this.values = values;
            if(values != null && values.size() > 0){
                for (HighSpeedExpensesBean highSpeedExpensesBean : values) {
                    // Entries whose before list is null or empty are skipped.
                    if(highSpeedExpensesBean.getBeforePics() != null && highSpeedExpensesBean.getBeforePics().size() > 0){
                        for(BeforePic beforePic:highSpeedExpensesBean.getBeforePics()){
                            highSpeedExpensesBean.getOldPics().add(beforePic.clone());
                        }
                    }
                }
            }
        }

        public void setHintText(String hintText) {
            this.hintText = hintText;
        }

        public void setMaxSn(int maxSn) {
            this.maxSn = maxSn;
        }

        /**
         * Stores values without filling any old-picture list.
         */
        public void setValues(List<HighSpeedExpensesBean> values) {
            this.values = values;
        }
    }

    /**
     * When non-zero, type is copied onto every EnergyDailyData in values by
     * setDetailCurrentEnergyDailyData.
     */
    public static class CurrentEnergyDailyData implements Serializable {
        private int type;
        private List<EnergyDailyData> values;

        public int getType() {
            return type;
        }

        public List<EnergyDailyData> getValues() {
            return values;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValues(List<EnergyDailyData> values) {
            this.values = values;
        }
    }

    public static class EnergyItem implements Serializable {
        private int maxSn;
        private List<EnergyType> energyTypes;
        private CurrentEnergyDailyData currentEnergyDailyData;
        /**
         * Typed EnergyType, not EnergyDailyData, despite the name.
         */
        private EnergyType lastEnergyDailyData;

        public CurrentEnergyDailyData getCurrentEnergyDailyData() {
            return currentEnergyDailyData;
        }

        public List<EnergyType> getEnergyTypes() {
            return energyTypes;
        }

        public EnergyType getLastEnergyDailyData() {
            return lastEnergyDailyData;
        }

        public int getMaxSn() {
            return maxSn;
        }

        /**
         * Plain assignment: no type copying and no picture copies.
         */
        public void setCurrentEnergyDailyData(CurrentEnergyDailyData currentEnergyDailyData) {
            this.currentEnergyDailyData = currentEnergyDailyData;
        }

        /**
         * Stores the data, then for each daily entry copies the container's type onto it and
         * clones its before and after pictures into the matching old lists. For example, a
         * container of type 2 with three entries sets all three to type 2. An entry with one
         * before picture and two after pictures gains one old-before clone and two old-after
         * clones. Repeat calls keep appending.
         */
        public void setDetailCurrentEnergyDailyData(CurrentEnergyDailyData currentEnergyDailyData){
            this.currentEnergyDailyData = currentEnergyDailyData;
            if(currentEnergyDailyData != null && currentEnergyDailyData.getValues() != null && currentEnergyDailyData.getValues().size() > 0){
                for (EnergyDailyData energyDailyData : currentEnergyDailyData.getValues()) {
                    // A container type of 0 is not copied, so each entry keeps its own type.
                    if(currentEnergyDailyData.getType() != 0){
                        energyDailyData.setType(currentEnergyDailyData.getType());
                    }
                    // getBeforePics() and getAfterPics() must return non-null lists here, since
                    // size() is called on them without a null check.
                    if(energyDailyData.getBeforePics().size() > 0){
                        for(BeforePic beforePic:energyDailyData.getBeforePics()){
                            energyDailyData.getOldBeforePics().add(beforePic.clone());
                        }
                    }
                    if(energyDailyData.getAfterPics().size() > 0){
                        for(BeforePic beforePic:energyDailyData.getAfterPics()){
                            energyDailyData.getOldAfterPics().add(beforePic.clone());
                        }
                    }
                }
            }
        }

        public void setEnergyTypes(List<EnergyType> energyTypes) {
            this.energyTypes = energyTypes;
        }

        public void setLastEnergyDailyData(EnergyType lastEnergyDailyData) {
            this.lastEnergyDailyData = lastEnergyDailyData;
        }

        public void setMaxSn(int maxSn) {
            this.maxSn = maxSn;
        }
    }

}
