/*
 * Wraps a list of CarData records; getList returns null if no list was set.
 */
package com.dranevo.taxi.model.response;

import com.dranevo.taxi.model.CarData;

import java.util.List;

public class MultipleCarListResponse {
    private List<CarData> list;

    public List<CarData> getList() {
        return list;
    }

    public void setList(List<CarData> list) {
        this.list = list;
    }
}
