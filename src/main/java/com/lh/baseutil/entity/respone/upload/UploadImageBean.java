package com.lh.baseutil.entity.respone.upload;

public class UploadImageBean {
}
