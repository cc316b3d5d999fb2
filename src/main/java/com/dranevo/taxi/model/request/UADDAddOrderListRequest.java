/*
 * Carries the query for an order list: order type ids, a result limit, a GpsInfo position, a line
 * id and a round number, on top of a BaseRequest built from an Android Context. The overridden
 * token and uid accessors only read and write fields inherited from BaseRequest.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

import java.util.List;

public class UADDAddOrderListRequest extends BaseRequest {

    private List<Integer> order_type;
    /**
     * Starts at 100 and stays there unless setLimit replaces it; there is no range check, so zero
     * or negative values pass through.
     */
    private int limit = 100;
    /**
     * Public with no accessor, so callers assign it directly; it stays null if never set.
     */
    public GpsInfo location;
    private String line_id;

    private int round;

    public UADDAddOrderListRequest(Context context) {
        super(context);
    }

    @Override
    public String getAccess_token() {
        return access_token;
    }

    public int getLimit() {
        return limit;
    }

    public String getLine_id() {
        return line_id;
    }

    public List<Integer> getOrder_type() {
        return order_type;
    }

    public int getRound() {
        return round;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setOrder_type(List<Integer> order_type) {
        this.order_type = order_type;
    }

    public void setRound(int round) {
        this.round = round;
    }

    @Override
    public void setUid(String uid) {
        this.uid = uid;
    }
}
