package com.lh.baseutil.entity.bean;

public class AccessToken {
}
