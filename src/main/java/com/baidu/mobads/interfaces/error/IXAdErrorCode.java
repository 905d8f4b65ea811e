package com.baidu.mobads.interfaces.error;

public interface IXAdErrorCode {
    void printErrorMessage(XAdErrorCode errorCode, String extraMessage);

    void printErrorMessage(String code, String codeMessage, String extraMessage);

    String genCompleteErrorMessage(XAdErrorCode errorCode, String extraMessage);

    /** The message of an error event's data (its error code, or its message). */
    String getMessage(java.util.Map<String, Object> params);
}
