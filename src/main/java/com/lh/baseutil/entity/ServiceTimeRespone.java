package com.lh.baseutil.entity;

public class ServiceTimeRespone {
}
