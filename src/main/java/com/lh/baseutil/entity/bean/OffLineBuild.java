package com.lh.baseutil.entity.bean;

/**
 * 离线消息实体2
 */
public class OffLineBuild {
    /**
     * The defaults ask for the 2 newest messages, since start_id 0 means latest. uid is null until
     * assigned.
     */
    public int cmd = 3; //CMD：表示命令类型，2:获取离线消息、5:查询其他用户是否在线
    public String uid;// id
    public long start_id = 0; // 消息id  0 表示最新的
    public int count = 2; // 消息id之前的拉多少条消息，包括id之前  0 表示最近的
}
