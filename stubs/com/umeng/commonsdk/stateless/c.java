/* Stand-in for the Umeng common SDK (not served by any registry): an envelope: the app key, a CRC32 of the payload and the
 * payload, plain or AES-encrypted with a key made from the app key. */
package com.umeng.commonsdk.stateless;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class c {
    private final byte[] bytes;

    private c(byte[] bytes) {
        this.bytes = bytes;
    }

    private static c build(String appkey, boolean encrypted, byte[] payload) {
        try {
            String key = appkey == null ? "" : appkey;
            if (encrypted) {
                byte[] k = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"));
                payload = cipher.doFinal(payload);
            }
            CRC32 crc = new CRC32();
            crc.update(payload);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.writeByte(encrypted ? 1 : 0);
            data.writeUTF(key);
            data.writeLong(crc.getValue());
            data.writeInt(payload.length);
            data.write(payload);
            data.flush();
            return new c(out.toByteArray());
        } catch (Exception e) {
            return null;
        }
    }

    /** A plain envelope. */
    public static c a(Context context, String appkey, byte[] payload) {
        return build(appkey, false, payload);
    }

    /** An encrypted envelope. */
    public static c b(Context context, String appkey, byte[] payload) {
        return build(appkey, true, payload);
    }

    public byte[] b() {
        return bytes;
    }
}
