package com.lh.baseutil.entity.agent;

/**
 * 获取司机可提取的额度
 */

public class GetDrawLimit {

    /**
     * The amtLimit field is a string, and stauts defaults to 0, which reads as a parameter error
     * until set.
     */
    public String amtLimit;

    /**
     * 结果可用的标记  status=1表示成功，
     *  status=0表示参数的错误
     */
    public int stauts;

    /**
     * 结合成功的状态
     */
    public String success;

}
