package com.baidu.mobads.codes;

import android.text.TextUtils;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class ChannelCodeMap {

    private static Map<String, String> codeMap = new HashMap<String, String>();

    static {
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
        codeMap.put(StringDecoder.ccc(""), StringDecoder.ccc(""));
    }

    public static String lookupCode(String codeKey) {
        if (TextUtils.isEmpty(codeKey)) {
            return "";
        }

        // six-character keys are stored with a one-character prefix
        if (codeKey.length() == 6) {
            codeKey = StringDecoder.ccc("") + codeKey;
        }

        String code = codeMap.get(codeKey);
        if (code == null) {
            code = "";
        }

        return code;
    }

    public static String normalizeCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return code;
        }

        if (code.length() == 6) {
            code = StringDecoder.ccc("") + code;
        }
        return code;
    }
}
