package com.baidu.mobads.codes;

import android.text.TextUtils;

import com.baidu.mobads.interfaces.error.IXAdErrorCode;
import com.baidu.mobads.interfaces.error.XAdErrorCode;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.util.Map;

public class ErrorCodeReporter implements IXAdErrorCode {
    protected final IXAdLogger logger;

    public ErrorCodeReporter(IXAdLogger pLogger) {
        this.logger = pLogger;
    }

    @Override
    public void printErrorMessage(XAdErrorCode errorCode, String extraMessage) {
        logger.e(genCompleteErrorMessage(errorCode, extraMessage));
    }

    @Override
    public void printErrorMessage(String code, String codeMessage, String extraMessage) {
        logger.e(buildMessage(code, codeMessage, extraMessage));
    }

    @Override
    public String genCompleteErrorMessage(XAdErrorCode errorCode, String extraMessage) {
        if (null == errorCode) {
            return "";
        }
        return buildMessage(errorCode.getCode() + "", errorCode.getMessage(), extraMessage);
    }

    public String buildMessage(String code, String codeMessage, String extraMessage) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(code)) {
            sb.append(StringDecoder.ccc("")).append(code).append(StringDecoder.ccc(""));
        }

        if (!TextUtils.isEmpty(codeMessage)) {
            sb.append(StringDecoder.ccc("")).append(codeMessage).append(StringDecoder.ccc(""));
        }

        if (!TextUtils.isEmpty(extraMessage)) {
            sb.append(StringDecoder.ccc("")).append(extraMessage).append(StringDecoder.ccc(""));
        }

        return sb.toString();
    }

    @Override
    public String getMessage(Map<String, Object> params) {
        String message = "";

        try {

            if (params != null) {
                if (params.containsKey(StringDecoder.ccc(""))) {
                    XAdErrorCode errorCode = (XAdErrorCode) params.get(StringDecoder.ccc(""));
                    message = XAdSDKFoundationFacade.getInstance().getErrorCode().genCompleteErrorMessage(errorCode, "");
                } else if (params.containsKey(StringDecoder.ccc(""))) {
                    message = (String) params.get(StringDecoder.ccc(""));
                }
            }

        } catch (Exception e) {
            message = "";
        }

        if (message == null) {
            return "";
        }
        return message;
    }


}
