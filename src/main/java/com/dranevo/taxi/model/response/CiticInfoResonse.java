package com.dranevo.taxi.model.response;

/**
 * Public fields with no accessors. Here status and isAuth are ints.
 */
public class CiticInfoResonse {

    /**
     * status : 200
     * message :
     * isAuth : 2
     * user_nm : 姓名:
     * citic_id : 证件号码：
     */

    public int status;
    public String message;
    public int isAuth;
    public String user_nm;
    public String citic_id;

}
