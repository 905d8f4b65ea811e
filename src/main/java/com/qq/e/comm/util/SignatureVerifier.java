package com.qq.e.comm.util;

/**
 * Checks the signature (certs) of the settings and plugin files that the SDK's server signs. No key of the
 * server is bundled here, so no signature passes: signed files are refused.
 */
public final class SignatureVerifier {
    private static final SignatureVerifier INSTANCE = new SignatureVerifier();

    public static SignatureVerifier getInstance() {
        return INSTANCE;
    }

    public boolean verify(String certs, String content) {
        GDTLogger.w("signature not verified: no server key is bundled");
        return false;
    }
}
