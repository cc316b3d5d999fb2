/*
 * Holds a driver's statistics as int counts, such as finished, unfinished, evaluated and total
 * trips, line count and registration days, plus a verified flag and a nested Violation record. The
 * ints default to 0, so an unset count cannot be told apart from a real zero.
 */
package com.dranevo.taxi.model;

public class DriverCountsBean {

    private int evaluate_count;
    private int finish_count;
    private boolean is_verified;
    private int line_count;
    private int reg_days;
    private int today_trip_counts;
    private int finish_count_today;
    private int unfinish_count;
    private int all_count;
    /**
     * No setter exists for this field, so getViolation returns null until the field is filled by
     * other means, and callers should null-check the result.
     */
    private Violation violation;

    /**
     * Nested holder for a score, a state message and an update time. All three are readable only
     * through getters, since nothing here writes them.
     */
    public static class Violation {

        private int score;
        private String state_message;
        private String update_time;

        public int getScore() {
            return score;
        }

        public String getState_message() {
            return state_message;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }

    public int getAll_count() {
        return all_count;
    }

    public int getEvaluate_count() {
        return evaluate_count;
    }

    public int getFinish_count() {
        return finish_count;
    }

    public int getFinish_count_today() {
        return finish_count_today;
    }

    public int getLine_count() {
        return line_count;
    }

    public int getReg_days() {
        return reg_days;
    }

    public int getToday_trip_counts() {
        return today_trip_counts;
    }

    public int getUnfinish_count() {
        return unfinish_count;
    }

    public Violation getViolation() {
        return violation;
    }

    /**
     * The bean-style "is" prefix sits in front of the field's own "is_" prefix, which gives the
     * name isIs_verified.
     */
    public boolean isIs_verified() {
        return is_verified;
    }

    public void setAll_count(int all_count) {
        this.all_count = all_count;
    }

    public void setEvaluate_count(int evaluate_count) {
        this.evaluate_count = evaluate_count;
    }

    public void setFinish_count(int finish_count) {
        this.finish_count = finish_count;
    }

    public void setFinish_count_today(int finish_count_today) {
        this.finish_count_today = finish_count_today;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public void setLine_count(int line_count) {
        this.line_count = line_count;
    }

    public void setReg_days(int reg_days) {
        this.reg_days = reg_days;
    }

    public void setToday_trip_counts(int today_trip_counts) {
        this.today_trip_counts = today_trip_counts;
    }

    public void setUnfinish_count(int unfinish_count) {
        this.unfinish_count = unfinish_count;
    }
}
