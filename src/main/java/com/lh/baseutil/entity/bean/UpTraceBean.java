package com.lh.baseutil.entity.bean;

public class UpTraceBean {
}
