package com.lh.mvvmhabit.http;

/**
 * A failed request: the server's (or a local) error code and its message.
 */
public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable != null ? throwable.getMessage() : null;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
