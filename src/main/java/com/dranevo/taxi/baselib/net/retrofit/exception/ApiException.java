/*
 * Turns whatever a request threw into one exception type whose code tells the kind of failure, so
 * callers can branch on getCode and show getMessage.
 */
package com.dranevo.taxi.baselib.net.retrofit.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * A failed request as a code and a message. Codes: 1000 unknown, 1001 unreadable response,
 * 1002 no connection, 1003 HTTP error status, 1005 timed out.
 */
public class ApiException extends Exception {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1005;

    private final int code;
    private String message;

    /**
     * The message starts as the cause's own text; a null cause leaves it null.
     */
    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
        this.message = cause == null ? null : cause.getMessage();
    }

    /**
     * The checks run in this order and the first matching type wins. Anything else becomes
     * UNKNOWN, and so does null, since instanceof is false for null. For example, a
     * SocketTimeoutException gives 1005 with the timeout's text.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof HttpException) {
            return new ApiException(e, HTTP_ERROR);
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, NETWORK_ERROR);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(e, PARSE_ERROR);
        }
        return new ApiException(e, UNKNOWN);
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the local field rather than the superclass message, so text given to setMessage
     * replaces the cause's text.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
