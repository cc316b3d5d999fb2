/*
 * Saves and reads a floating window's x and y position as ints through MMkvUtils, with both
 * setters and getters locked on the class.
 */
package com.lh.baseutil.db;

import com.lh.baseutil.utils.MMkvUtils;

public class LocationDb {

    public static final String DB_LOCATION_FLOAT_WINDOW_X = "db_location_float_window_x";
    public static final String DB_LOCATION_FLOAT_WINDOW_Y = "db_location_float_window_y";

    /**
     * Holding the class lock keeps either getter from running between the x write and the y write.
     */
    public static synchronized void updateFloatLoc(int x,int y){
        MMkvUtils.putIntValue(DB_LOCATION_FLOAT_WINDOW_X,x);
        MMkvUtils.putIntValue(DB_LOCATION_FLOAT_WINDOW_Y,y);
    }

    public static synchronized int getFloatLocX(){
        // Passes -1 as the default, which callers can treat as no saved position.
        return MMkvUtils.getIntValue(DB_LOCATION_FLOAT_WINDOW_X,-1);
    }

    public static synchronized int getFloatLocY(){
        return MMkvUtils.getIntValue(DB_LOCATION_FLOAT_WINDOW_Y,-1);
    }


}
