package com.lh.baseutil.entity;

import java.util.List;

/**
 * A request whose body is a list of items, sent with the common request fields.
 */
public class BaseListRequest<T> extends BaseRequest {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
