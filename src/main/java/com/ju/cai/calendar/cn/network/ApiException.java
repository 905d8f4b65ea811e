package com.ju.cai.calendar.cn.network;

/**
 * A user-API answer with a non-zero error code.
 */
public class ApiException extends RuntimeException {
    private final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
