/*
 * Holds fixed option lists for order screens: sort choices with ids 1 to 4, and filter choices
 * where -1 stands for all orders and 3 and 9 select kinds of order.
 */
package com.lh.base.utils;

import com.lh.base.R;
import com.lh.baseutil.entity.bean.CheckListBean;
import com.lh.baseutil.utils.ResourceUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Only the first label in each list comes from a string resource, read when the class loads; the
 * other labels are fixed text.
 */
public class ContansValues {

    /**
     * 智能排序
     */
    public static List<CheckListBean> sortBeans = Arrays.asList(new CheckListBean(ResourceUtil.getString(R.string.smart_sort),
            1), new CheckListBean("出发时间-从早到晚",
            2), new CheckListBean("订单价格-从高到低",
            3), new CheckListBean("接驾距离-从近到远",
            4));

    /**
     * 筛选 出全部订单
     */
    public static List<CheckListBean> orderFilterBeans = Arrays.asList(new CheckListBean(ResourceUtil.getString(R.string.allorder_sort),
            -1), new CheckListBean("打车订单", 3),
            new CheckListBean("顺风车订单", 9));

}
