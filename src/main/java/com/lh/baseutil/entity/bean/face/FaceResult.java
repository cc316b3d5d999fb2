package com.lh.baseutil.entity.bean.face;

/**
 * Outcome of a face check, posted on the bus to the trip screens.
 */
public class FaceResult {
    private boolean success;

    public FaceResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
