/*
 * Holds an order's discount: state, type, sum, expiry as a long, creation time as text, and its
 * conditions kept as a JSON string.
 */
package com.dranevo.api.sdk.model.passanger.Return.MyOrderList;

import com.dranevo.api.sdk.model.passanger.Return.Coupon.Metadata;
import com.dranevo.api.sdk.net.base.JsonBuild;

public class Discount {
    public int state;
    public String metadata;
    public String type;
    public int sum;

    public long expire_time;
    public String create_time;

    public String getMetadata() {
        return metadata;
    }

    public int getSum() {
        return sum;
    }

    public String getType() {
        return type;
    }

    // Stores the metadata serialized as a JSON string
    public void setMetadata(Metadata metadata) {
        // The getter returns a string while this setter takes a Metadata object, so a caller
        // wanting the object back has to parse the stored text.
        this.metadata = new JsonBuild().setModel(metadata).getJsonString();
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setType(String type) {
        this.type = type;
    }
}
