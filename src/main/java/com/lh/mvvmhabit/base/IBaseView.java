package com.lh.mvvmhabit.base;

/**
 * <p>描述：View类接口基类</p>
 * <p>定义页面初始化的方法.</p>
 */

public interface IBaseView {
    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化参数
     */
    void initParam();

    /**
     * 初始化通用View如标题
     */
    void initView();

    /**
     * 初始化ViewObservable
     */
    void initViewObservable();
}
