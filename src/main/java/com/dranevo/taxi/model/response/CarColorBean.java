/*
 * Wraps a list of colors, each entry holding a name, an id and an rgb string.
 */
package com.dranevo.taxi.model.response;

import java.io.Serializable;
import java.util.List;

public class CarColorBean {

    public class CarColor implements Serializable {
        String name;
        String id;
        String rgb;

        /**
         * Returns the rgb field; there is no separate color value.
         */
        public String getColor() {
            return rgb;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public List<CarColor> getList() {
        return list;
    }

    List<CarColor> list;


}
