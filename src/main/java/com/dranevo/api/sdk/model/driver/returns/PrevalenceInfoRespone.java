/*
 * Serializable reply with a line id, an is_open flag, a prevention id and a nested
 * PreventionConfig. PreventionConfig is also Serializable, which Java serialization requires for
 * the outer object to serialize while the config is non-null. Every value, including temperature
 * and the six config settings, is a string, so callers do any parsing or comparison themselves.
 * All fields are null until set.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.io.Serializable;

public class PrevalenceInfoRespone implements Serializable {

    /**
     * Held as a string, not a boolean, so checks must compare text, and this class fixes no
     * allowed values.
     */
    private String is_open;
    private String line_id;
    private PreventionConfig prevention_config;
    private String prevention_id;

    public String getIs_open() {
        return is_open;
    }

    public String getLine_id() {
        return line_id;
    }

    public PreventionConfig getPrevention_config() {
        return prevention_config;
    }

    public String getPrevention_id() {
        return prevention_id;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setPrevention_config(PreventionConfig prevention_config) {
        this.prevention_config = prevention_config;
    }

    public void setPrevention_id(String prevention_id) {
        this.prevention_id = prevention_id;
    }

    /**
     * Static nested, so a config can be built without the outer object. It has six string settings
     * with plain accessors.
     */
    public static class PreventionConfig implements Serializable{

        private String prevention_health;
        private String prevention_people;
        private String prevention_test;
        private String prevention_travel;
        /**
         * Kept as text, and no numeric range or unit is checked here.
         */
        private String temperature;
        private String vehicle_disinfection;

        public String getPrevention_health() {
            return prevention_health;
        }

        public String getPrevention_people() {
            return prevention_people;
        }

        public String getPrevention_test() {
            return prevention_test;
        }

        public String getPrevention_travel() {
            return prevention_travel;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getVehicle_disinfection() {
            return vehicle_disinfection;
        }

        public void setPrevention_health(String prevention_health) {
            this.prevention_health = prevention_health;
        }

        public void setPrevention_people(String prevention_people) {
            this.prevention_people = prevention_people;
        }

        public void setPrevention_test(String prevention_test) {
            this.prevention_test = prevention_test;
        }

        public void setPrevention_travel(String prevention_travel) {
            this.prevention_travel = prevention_travel;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setVehicle_disinfection(String vehicle_disinfection) {
            this.vehicle_disinfection = vehicle_disinfection;
        }
    }
}
