package com.lh.baseutil.entity.respone.order;

public class InsuranceBean {
}
