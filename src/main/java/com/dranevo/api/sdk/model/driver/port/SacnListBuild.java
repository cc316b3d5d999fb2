/*
 * Request with one channel ID; it declares no constructor, so it relies on BaseRequest having a
 * no-argument one.
 */
package com.dranevo.api.sdk.model.driver.port;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class SacnListBuild extends BaseRequest {

    /**
     * channel_id : 1
     */

    public String channel_id;
}
