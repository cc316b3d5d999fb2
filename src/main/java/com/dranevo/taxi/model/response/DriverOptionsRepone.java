package com.dranevo.taxi.model.response;

/**
 * driver_id	String	Y	司机id
 */

public class DriverOptionsRepone {
	/**
	 * This field has only a setter, so it is written here and never read back.
	 */
	private  String  driver_id;//司机id


    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }
}
