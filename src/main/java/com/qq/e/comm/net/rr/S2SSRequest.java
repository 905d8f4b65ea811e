/*
 * Extends AbstractRequest so that its transforms happen at read time. getPostData enciphers the
 * stored body each time it is called. The response built in initResponse deciphers the body when
 * getBytesContent is called.
 */
package com.qq.e.comm.net.rr;

import java.io.IOException;
import java.net.HttpURLConnection;

/** A POST whose body is gzipped and enciphered ({@link CryptoUtil}); its reply is deciphered the same way. */
public class S2SSRequest extends AbstractRequest {
    public S2SSRequest(String url, byte[] data) {
        super(url, Method.POST, data);
    }

    @Override
    public byte[] getPostData() throws Exception {
        byte[] plain = super.getPostData();
        // A null body stays null instead of being passed to encrypt.
        return plain == null ? null : CryptoUtil.encrypt(plain);
    }

    @Override
    public Response initResponse(HttpURLConnection connection) {
        return new AbstractResponse(connection) {
            @Override
            public byte[] getBytesContent() throws IllegalStateException, IOException {
                byte[] content = super.getBytesContent();
                try {
                    return content == null ? null : CryptoUtil.decrypt(content);
                } catch (CryptoUtil.CryptoException e) {
                    // Wraps the cipher failure in an IOException, the type that Response declares,
                    // so callers need not know CryptoUtil's exception.
                    throw new IOException(e);
                }
            }
        };
    }
}
