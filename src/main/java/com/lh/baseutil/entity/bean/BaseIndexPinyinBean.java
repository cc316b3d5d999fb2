package com.lh.baseutil.entity.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
}
