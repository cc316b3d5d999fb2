package com.dranevo.taxi.baselib.net.retrofit.exception;

import java.io.IOException;

/**
 * The server no longer accepts the driver's login; BaseObserver logs the driver out on it.
 */
public class CustomException extends IOException {
    private final int code;

    public CustomException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
