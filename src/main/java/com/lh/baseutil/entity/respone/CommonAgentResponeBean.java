package com.lh.baseutil.entity.respone;

public class CommonAgentResponeBean {
}
