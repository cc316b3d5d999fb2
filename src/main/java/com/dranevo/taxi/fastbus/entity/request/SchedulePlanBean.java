/*
 * Adds type and date to the fields BaseRequest builds from a Context. type starts at 0, so a
 * caller wanting every type must set -1 explicitly.
 */
package com.dranevo.taxi.fastbus.entity.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/** Body of the schedule plan request; type -1 asks for every type. */
public class SchedulePlanBean extends BaseRequest {
    private int type;
    private String date;

    public SchedulePlanBean(Context context) {
        super(context);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
