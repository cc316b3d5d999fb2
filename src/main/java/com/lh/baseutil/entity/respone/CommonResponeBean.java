package com.lh.baseutil.entity.respone;

/**
 * 通用响应类
 */
public class CommonResponeBean {
}
