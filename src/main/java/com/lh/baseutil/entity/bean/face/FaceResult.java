package com.lh.baseutil.entity.bean.face;

public class FaceResult {
}
