/*
 * Holds the single yes/no result of a face match, which reads false until set.
 */
package com.lh.baseutil.entity.bean.face;

/**
 * 描述：人脸识别返回
 */
public class FaceMatchBean {
    private boolean match; // 是否匹配 true 成功

    public boolean isMatch() {
        return match;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }
}
