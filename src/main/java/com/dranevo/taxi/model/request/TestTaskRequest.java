package com.dranevo.taxi.model.request;

public class TestTaskRequest {
    /**
     * driver_id : all
     * line_id : all
     */

    private String driver_id = "all";
    /**
     * Both fields are private with no accessors, so outside this class they remain "all".
     */
    private String line_id = "all";
}
