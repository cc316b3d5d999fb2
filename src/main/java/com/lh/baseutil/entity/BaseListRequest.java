package com.lh.baseutil.entity;

public class BaseListRequest<T> {
}
