/*
 * Request holder on top of BaseRequest with page and epage kept as strings. Callers convert
 * numbers themselves, for example setPage(String.valueOf(2)), and both fields stay null until set.
 */
package com.dranevo.taxi.fastbus.entity.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class HistoryOrderRequest extends BaseRequest {

    private String page;

    public String getEpage() {
        return epage;
    }

    public String getPage() {
        return page;
    }

    public void setEpage(String epage) {
        this.epage = epage;
    }

    public void setPage(String page) {
        this.page = page;
    }

    private String epage;

    public HistoryOrderRequest(Context cxt) {
        super(cxt);
    }
}
