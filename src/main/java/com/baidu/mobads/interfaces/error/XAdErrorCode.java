/*
 * Each constant pairs a seven-digit numeric code with a short English message. The declaration
 * order doesn't follow the codes, so ordinal() can't stand in for getCode().
 */
package com.baidu.mobads.interfaces.error;

/** The SDK's error codes, each with its message. */
public enum XAdErrorCode {
    /**
     * The first three digits group codes by kind, as 1010001 and 1010002 share 101.
     */
    INTERFACE_USE_PROBLEM(1010001, "interface use problem"),
    SHOW_STANDARD_UNFIT(3040001, "ad unfit to show"),
    REQUEST_URL_TOO_LONG(1030001, "request address too long"),
    REQUEST_PARAM_ERROR(1030003, "request parameter error"),
    NETWORK_UNCONNECT(1040001, "network not connected"),
    CONTAINER_ERROR(1050001, "plugin container error"),
    PERMISSION_PROBLEM(1010002, "permission missing");

    private final int code;
    private final String message;

    XAdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * For example, NETWORK_UNCONNECT gives 1040001.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
