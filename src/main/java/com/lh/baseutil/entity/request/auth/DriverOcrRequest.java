package com.lh.baseutil.entity.request.auth;

public class DriverOcrRequest {
}
