package com.lh.baseutil.entity.respone.agent;

public class AgentRespone<T> {
}
