package com.daltedex.lamech.common.model;

/** The push API's plain answer: a code (0 is success) and a message. */
public class SimpleResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
