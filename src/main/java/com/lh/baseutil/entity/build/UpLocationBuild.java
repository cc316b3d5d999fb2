package com.lh.baseutil.entity.build;

import com.lh.baseutil.entity.UpLocation;

import java.util.List;

/**
 * 方法描述：轨迹点上传请求参数
 */
public class UpLocationBuild   {
    public String uid;
    public String serial;
    public String start_time;
    public String end_time;
    /**
     * Both default to 0, so a new request is a real-time, normal upload unless set.
     */
    public int type=0;//获取方式 0 实时获取接口 1 轨迹重传、
    public int command=0;//执行状态,0 正常，1 进入休息状态，2 退出休息状态，3 订单完成，4 营运上报异常，5 程序异常，6 正常走空标记，7 重传走空标记
    public List<UpLocation> locations;

}
