package com.lh.baseutil.entity.request.order;

public class LocationBean {
}
