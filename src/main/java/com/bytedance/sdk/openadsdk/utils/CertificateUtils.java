package com.bytedance.sdk.openadsdk.utils;

import javax.security.cert.X509Certificate;

/**
 * Checks a server's certificate chain: every certificate is within its validity and signed by the next one.
 */
public final class CertificateUtils {
    private CertificateUtils() {
    }

    public static boolean verify(X509Certificate[] chain) {
        if (chain == null || chain.length == 0) {
            return false;
        }
        try {
            for (int i = 0; i < chain.length; i++) {
                chain[i].checkValidity();
                if (i + 1 < chain.length) {
                    chain[i].verify(chain[i + 1].getPublicKey());
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
