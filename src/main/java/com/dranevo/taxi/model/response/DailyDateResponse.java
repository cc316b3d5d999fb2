/*
 * Holds a calendar of per-date upload entries, plus a flag and a notice text about missing data.
 * Each CalendarDatasBean carries one date with its upload status, vehicle id, display text, audit
 * remark, a motor cade code and a public todayFlag. Both classes implement Serializable, so the
 * whole response can go through Java serialization as long as the list stored here is itself
 * serializable.
 */
package com.dranevo.taxi.model.response;

import java.io.Serializable;
import java.util.List;

public class DailyDateResponse implements Serializable {

    private int missingDataFlag;
    private String missingDataNoticeText;
    /**
     * Null until setCalendarDatas runs; the setter stores the caller's list without copying it, so
     * later changes to that list show through here.
     */
    private List<CalendarDatasBean> calendarDatas;

    public List<CalendarDatasBean> getCalendarDatas() {
        return calendarDatas;
    }

    public int getMissingDataFlag() {
        return missingDataFlag;
    }

    public String getMissingDataNoticeText() {
        return missingDataNoticeText;
    }

    public void setCalendarDatas(List<CalendarDatasBean> calendarDatas) {
        this.calendarDatas = calendarDatas;
    }

    public void setMissingDataFlag(int missingDataFlag) {
        this.missingDataFlag = missingDataFlag;
    }

    public void setMissingDataNoticeText(String missingDataNoticeText) {
        this.missingDataNoticeText = missingDataNoticeText;
    }

    /**
     * Static nested, so entries need no enclosing DailyDateResponse.
     */
    public static class CalendarDatasBean implements Serializable {

        private int uploadStatus;
        private String date;
        private int vehicleId;
        private String dateText;
        private String auditRemark;

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        private String motorCadeCode;

        /**
         * Public with no accessor, unlike the other fields, so callers read and write it directly;
         * it defaults to 0.
         */
        public int todayFlag;

        public String getDate() {
            return date;
        }

        public String getDateText() {
            return dateText;
        }

        public String getMotorCadeCode() {
            return motorCadeCode;
        }

        public int getUploadStatus() {
            return uploadStatus;
        }

        public int getVehicleId() {
            return vehicleId;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDateText(String dateText) {
            this.dateText = dateText;
        }

        public void setMotorCadeCode(String motorCadeCode) {
            this.motorCadeCode = motorCadeCode;
        }

        public void setUploadStatus(int uploadStatus) {
            this.uploadStatus = uploadStatus;
        }

        public void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

    }
}
