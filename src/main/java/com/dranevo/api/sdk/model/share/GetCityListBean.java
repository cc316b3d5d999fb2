/*
 * Response model for the city list. A status, message and version wrap a four-level tree of
 * places. CitiesBean holds app identifiers and a list of province-level AppCitysBean entries; each
 * of these holds ChildCitysBeanX city entries, each city holds ToCitiesBean destination groups,
 * and each group holds ChildCitysBean leaf points with codes, phones and a line_id. Every node is
 * a passive holder with getters and setters, and no list is initialised here, so callers walk the
 * tree top-down and null-check each list.
 */
package com.dranevo.api.sdk.model.share;

import java.util.List;

public class GetCityListBean {

    /**
     * cities is a single object, not a list; the list of province entries sits one level down, in
     * CitiesBean.app_citys.
     */
    private CitiesBean cities;
    private String message;
    private int status;
    /**
     * version is stored as given; nothing in this class compares or checks it.
     */
    private int version;

    public CitiesBean getCities() {
        return cities;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getVersion() {
        return version;
    }

    public void setCities(CitiesBean cities) {
        this.cities = cities;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Holds the app identifiers and the root list of the tree. app_interface is the only numeric
     * field here (0 in the sample), while app_code and app_name are Strings.
     */
    public static class CitiesBean {
        /**
         * app_code : shenbian
         * app_interface : 0
         * app_name : shenbian
         */

        private String app_code;
        private int app_interface;
        private String app_name;
        /**
         * Root list of province-level entries. It is null until set, so any walk of the tree
         * starts with a null check here.
         */
        private List<AppCitysBean> app_citys;

        public List<AppCitysBean> getApp_citys() {
            return app_citys;
        }

        public String getApp_code() {
            return app_code;
        }

        public int getApp_interface() {
            return app_interface;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_citys(List<AppCitysBean> app_citys) {
            this.app_citys = app_citys;
        }

        public void setApp_code(String app_code) {
            this.app_code = app_code;
        }

        public void setApp_interface(int app_interface) {
            this.app_interface = app_interface;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        /**
         * Province-level node. In the sample, name carries the province while city, code and
         * province are null, so name is the field to read at this level. Its child_citys list
         * holds ChildCitysBeanX, which is a different type from the ChildCitysBean leaves further
         * down despite the near-identical name.
         */
        public static class AppCitysBean {
            /**
             * child_citys : [{"city":"深圳市","code":"null","is_city":"1","is_detail":"1","is_new":"1","name":"深圳","to_cities":[{"child_citys":[{"city":"深圳市","code":"ASD0035","incity_phone":"","incity_type":"false","is_detail":"否","is_incity":"true","is_new":"否","is_show":"1","line_id":"198","line_name":"","name":"南山区停车场","service_phone":""},{"city":"深圳市","code":"ASD0036","incity_phone":"","incity_type":"false","is_detail":"否","is_incity":"true","is_new":"否","is_show":"1","line_id":"198","line_name":"","name":"南昌停车场","service_phone":""}],"city":"深圳市","code":"null","name":"谷子地","province":"广东省"}]}]
             * city : null
             * code : null
             * name : 广东省
             * province : null
             */

            private String city;
            private String code;
            private String name;
            private String province;
            /**
             * The element type is ChildCitysBeanX, the city level, not the leaf type
             * ChildCitysBean.
             */
            private List<ChildCitysBeanX> child_citys;

            public List<ChildCitysBeanX> getChild_citys() {
                return child_citys;
            }

            public String getCity() {
                return city;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getProvince() {
                return province;
            }

            public void setChild_citys(List<ChildCitysBeanX> child_citys) {
                this.child_citys = child_citys;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            /**
             * City-level node. city and name both identify the city (the sample gives a full and a
             * short form), is_city, is_detail and is_new are kept as strings such as "1", and
             * to_cities lists the destination groups under this city.
             */
            public static class ChildCitysBeanX {
                /**
                 * city : 深圳市
                 * code : null
                 * is_city : 1
                 * is_detail : 1
                 * is_new : 1
                 * name : 深圳
                 * to_cities : [{"child_citys":[{"city":"深圳市","code":"ASD0035","incity_phone":"","incity_type":"false","is_detail":"否","is_incity":"true","is_new":"否","is_show":"1","line_id":"198","line_name":"","name":"南山区停车场","service_phone":""},{"city":"深圳市","code":"ASD0036","incity_phone":"","incity_type":"false","is_detail":"否","is_incity":"true","is_new":"否","is_show":"1","line_id":"198","line_name":"","name":"南昌停车场","service_phone":""}],"city":"深圳市","code":"null","name":"谷子地","province":"广东省"}]
                 */

                private String city;
                /**
                 * In the sample, code at this level is the quoted four-letter text "null", not a
                 * JSON null. A check for a missing code must therefore compare against that string
                 * as well as against Java null.
                 */
                private String code;
                /**
                 * These flags are Strings, so compare them with equals. At this level the sample
                 * uses "1", while the leaf level spells the same kind of flag differently.
                 */
                private String is_city;
                private String is_detail;
                private String is_new;
                private String name;
                /**
                 * May be null or empty; nothing here guarantees that any group exists.
                 */
                private List<ToCitiesBean> to_cities;

                public String getCity() {
                    return city;
                }

                public String getCode() {
                    return code;
                }

                public String getIs_city() {
                    return is_city;
                }

                public String getIs_detail() {
                    return is_detail;
                }

                public String getIs_new() {
                    return is_new;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Returns the list reference held, so edits made through it change this node.
                 */
                public List<ToCitiesBean> getTo_cities() {
                    return to_cities;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setIs_city(String is_city) {
                    this.is_city = is_city;
                }

                public void setIs_detail(String is_detail) {
                    this.is_detail = is_detail;
                }

                public void setIs_new(String is_new) {
                    this.is_new = is_new;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setTo_cities(List<ToCitiesBean> to_cities) {
                    this.to_cities = to_cities;
                }

                /**
                 * Destination group node. Unlike the city node, it fills province (a province name
                 * in the sample) and a group name, and its child_citys list holds the leaf points.
                 */
                public static class ToCitiesBean {
                    /**
                     * child_citys : [{"city":"深圳市","code":"ASD0035","incity_phone":"","incity_type":"false","is_detail":"否","is_incity":"true","is_new":"否","is_show":"1","line_id":"198","line_name":"","name":"南山区停车场","service_phone":""},{"city":"深圳市","code":"ASD0036","incity_phone":"","incity_type":"false","is_detail":"否","is_incity":"true","is_new":"否","is_show":"1","line_id":"198","line_name":"","name":"南昌停车场","service_phone":""}]
                     * city : 深圳市
                     * code : null
                     * name : 谷子地
                     * province : 广东省
                     */

                    private String city;
                    private String code;
                    private String name;
                    private String province;
                    /**
                     * List of ChildCitysBean leaf points; the type name differs by one letter from
                     * ChildCitysBeanX, the element type of the province-level list.
                     */
                    private List<ChildCitysBean> child_citys;

                    public List<ChildCitysBean> getChild_citys() {
                        return child_citys;
                    }

                    public String getCity() {
                        return city;
                    }

                    public String getCode() {
                        return code;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getProvince() {
                        return province;
                    }

                    public void setChild_citys(List<ChildCitysBean> child_citys) {
                        this.child_citys = child_citys;
                    }

                    public void setCity(String city) {
                        this.city = city;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setProvince(String province) {
                        this.province = province;
                    }

                    /**
                     * Leaf point. code holds a real identifier here (ASD-prefixed in the sample),
                     * line_id ties the point to a service line such as "198", and the phone fields
                     * can be empty strings rather than null.
                     */
                    public static class ChildCitysBean {
                        /**
                         * city : 深圳市
                         * code : ASD0035
                         * incity_phone :
                         * incity_type : false
                         * is_detail : 否
                         * is_incity : true
                         * is_new : 否
                         * is_show : 1
                         * line_id : 198
                         * line_name :
                         * name : 南山区停车场
                         * service_phone :
                         */

                        private String city;
                        private String code;
                        private String incity_phone;
                        /**
                         * incity_type and is_incity hold the text "false" or "true", is_detail and
                         * is_new hold the Chinese word 否 (no), and is_show holds "1". Each must be
                         * parsed by the caller, for example "true".equals(getIs_incity()), because
                         * Boolean.parseBoolean treats 否 as false but also treats "1" as false.
                         */
                        private String incity_type;
                        private String is_detail;
                        private String is_incity;
                        private String is_new;
                        private String is_show;
                        /**
                         * In the sample, two leaf points share line_id "198" while their codes
                         * differ, so line_id is not unique per point; code is.
                         */
                        private String line_id;
                        /**
                         * line_name and both phone fields are "" in the sample, so callers need an
                         * isEmpty check as well as a null check.
                         */
                        private String line_name;
                        private String name;
                        private String service_phone;

                        public String getCity() {
                            return city;
                        }

                        public String getCode() {
                            return code;
                        }

                        public String getIncity_phone() {
                            return incity_phone;
                        }

                        public String getIncity_type() {
                            return incity_type;
                        }

                        public String getIs_detail() {
                            return is_detail;
                        }

                        public String getIs_incity() {
                            return is_incity;
                        }

                        public String getIs_new() {
                            return is_new;
                        }

                        public String getIs_show() {
                            return is_show;
                        }

                        public String getLine_id() {
                            return line_id;
                        }

                        public String getLine_name() {
                            return line_name;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getService_phone() {
                            return service_phone;
                        }

                        public void setCity(String city) {
                            this.city = city;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setIncity_phone(String incity_phone) {
                            this.incity_phone = incity_phone;
                        }

                        public void setIncity_type(String incity_type) {
                            this.incity_type = incity_type;
                        }

                        public void setIs_detail(String is_detail) {
                            this.is_detail = is_detail;
                        }

                        public void setIs_incity(String is_incity) {
                            this.is_incity = is_incity;
                        }

                        public void setIs_new(String is_new) {
                            this.is_new = is_new;
                        }

                        public void setIs_show(String is_show) {
                            this.is_show = is_show;
                        }

                        public void setLine_id(String line_id) {
                            this.line_id = line_id;
                        }

                        public void setLine_name(String line_name) {
                            this.line_name = line_name;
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
    }
}
