package com.lh.baseutil.entity.bean.main;

public class DriverOptionRequest2 {
}
