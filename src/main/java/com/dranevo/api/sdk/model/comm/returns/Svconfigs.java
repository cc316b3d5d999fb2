/*
 * Response model with a nested line configuration. Svconfigs holds a Line, a timestamp and a
 * version; Line holds a list of Cities and its own version. Each Cities holds a name and a list of
 * ToCities, and each ToCities holds a name, a line id and a service phone. The nested classes are
 * non-static inner classes, so an instance of each needs an enclosing instance.
 */
package com.dranevo.api.sdk.model.comm.returns;

import java.util.ArrayList;

public class Svconfigs {
    public Line line;
    public long time_stamp;
    public int version;

    public Line getLine() {
        return line;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public int getVersion() {
        return version;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public void setVersion(int version) {
        this.version = version;
    }


    class Line {
        public ArrayList<Cities> cities;
        /**
         * The field and both accessors are spelled versiion; keep all three in step if any is
         * renamed.
         */
        public int versiion;

        public ArrayList<Cities> getCities() {
            return cities;
        }

        public int getVersiion() {
            return versiion;
        }

        public void setCities(ArrayList<Cities> cities) {
            this.cities = cities;
        }

        public void setVersiion(int versiion) {
            this.versiion = versiion;
        }

        class Cities {
            public String name;
            public ArrayList<ToCities> to_cities;

            public String getName() {
                return name;
            }

            /**
             * The accessor pair uses the name ToCitiesList while the field is to_cities, so
             * accessor-based and field-based access see different names.
             */
            public ArrayList<ToCities> getToCitiesList() {
                return to_cities;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setToCitiesList(ArrayList<ToCities> to_cities) {
                this.to_cities = to_cities;
            }


            class ToCities {
                public String name;
                public String line_id;
                public String service_phone;

                public String getLine_id() {
                    return line_id;
                }

                public String getName() {
                    return name;
                }

                public String getService_phone() {
                    return service_phone;
                }

                /**
                 * The parameter is called line_name, but the value is stored in line_id.
                 */
                public void setLine_id(String line_name) {
                    this.line_id = line_name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setService_phone(String service_phone) {
                    this.service_phone = service_phone;
                }

            }
        }

    }
}
