/*
 * Encrypts and decrypts strings with a symmetric block cipher and carries the ciphertext as hex
 * text. encrypt turns the plaintext into bytes, runs them through encryptBytes with the key from
 * deriveKey, and hex-encodes the result; decrypt reverses each step. Both return null on any
 * failure instead of throwing.
 */
package com.ta.utdid2.util;

import app.monitor.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HexAesCipher {
    public static byte[] key = {};

    public static String encrypt(String str, String str2) {

        byte[] bArr = null;
        try {
            bArr = encryptBytes(deriveKey(str.getBytes()), str2.getBytes());
        } catch (Exception unused) {
        }
        if (bArr != null) {
            return bytesToHex(bArr);
        }
        return null;
    }

    public static String decrypt(String str, String str2) {

        try {
            return new String(decryptBytes(deriveKey(str.getBytes()), hexToBytes(str2)));
        } catch (Exception unused) {
            return null;
        }
    }

    // The argument is ignored; the key always comes from the static hex key.
    private static byte[] deriveKey(byte[] bArr) throws Exception {

        // Takes the first 32 bytes of key as text and parses them as 32 hex digits, giving a
        // 16-byte key; key must hold at least 32 bytes, or new String throws and the public
        // methods return null.
        return hexToBytes(new String(key, 0, 32));
    }

    private static byte[] encryptBytes(byte[] bArr, byte[] bArr2) throws Exception {

        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, StringDecoder.decode(""));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        // Mode 1 is Cipher.ENCRYPT_MODE; the IV is a zero-filled array the length of the cipher's
        // block, so decryptBytes can rebuild the same IV without it being stored.
        cipher.init(1, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        return cipher.doFinal(bArr2);
    }

    private static byte[] decryptBytes(byte[] bArr, byte[] bArr2) throws Exception {

        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, StringDecoder.decode(""));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        // Mode 2 is Cipher.DECRYPT_MODE, using the same zero IV as encryptBytes.
        cipher.init(2, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        return cipher.doFinal(bArr2);
    }

    public static byte[] hexToBytes(String str) {

        // Each pair of characters becomes one byte and an odd trailing character is dropped; for
        // example "a1f" gives the single byte 0xA1. A pair that is not hex throws
        // NumberFormatException.
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            bArr[i] = Integer.valueOf(str.substring(i2, i2 + 2), 16).byteValue();
        }
        return bArr;
    }

    public static String bytesToHex(byte[] bArr) {

        if (bArr == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(bArr.length * 2);
        for (int i = 0; i < bArr.length; i++) {
            appendHexByte(stringBuffer, bArr[i]);
        }
        return stringBuffer.toString();
    }

    private static void appendHexByte(StringBuffer stringBuffer, byte b) {

        // Masking after the shift removes sign extension, so each nibble is 0–15 and indexes the
        // digit string; byte -1 gives indices 15 and 15.
        int i = (b >> 4) & 15;
        int i2 = b;
        i2 &= 15;
        StringDecoder.decode("");
        stringBuffer.append(StringDecoder.decode("").charAt(i));
        stringBuffer.append(StringDecoder.decode("").charAt(i2));
    }
}
