package com.lh.baseutil.entity.request.address;

public class CommonLineRequest {
}
