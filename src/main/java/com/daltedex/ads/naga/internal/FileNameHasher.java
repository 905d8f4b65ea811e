package com.daltedex.ads.naga.internal;

import android.text.TextUtils;

import app.monitor.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileNameHasher {
    public String encode(String url) {
        String suffix = "";
        int indexOfDot = url.lastIndexOf('.'), indexOfSeparator = url.lastIndexOf('/');
        if (-1 != indexOfDot && indexOfDot > indexOfSeparator && indexOfDot + 2 + 4 > url.length()) {
            suffix += url.substring(indexOfDot + 1, url.length());
        }

        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            byte[] digestBytes = digest.digest(url.getBytes());

            StringBuffer sb = new StringBuffer();
            for (byte b : digestBytes) {
                sb.append(String.format(StringDecoder.decode(""), b));
            }

            String hash = sb.toString();
            return TextUtils.isEmpty(suffix) ? hash : hash + StringDecoder.decode("") + suffix;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
