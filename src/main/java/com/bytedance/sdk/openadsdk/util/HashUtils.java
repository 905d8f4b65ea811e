package com.bytedance.sdk.openadsdk.util;

import app.monitor.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
  private static final MessageDigest digest = createDigest();
  private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6',
          '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

  private HashUtils() {
  }

  /**
   * Creates the message digest, or returns null if the algorithm is unavailable.
   * 
   * @return the md digest.
   */
  private static MessageDigest createDigest() {
    final MessageDigest md;
    try {
      md = MessageDigest.getInstance(StringDecoder.decode("WlRU"));
    } catch (NoSuchAlgorithmException e) {
      return null;
    }
    return md;
  }

  /**
   * 对字符串进行哈希运算,返回16进制字符串
   */
  public static String hashString(String string) {
    if (digest == null) {
      return "";
    }

    byte[] hash;
    byte[] bytes = string.getBytes(ProxyUtils.defaultCharset);
    synchronized (HashUtils.class) {
      hash = digest.digest(bytes);
    }
    return bytesToHex(hash);
  }

  /**
   * 将字节数组转换成16进制字符串
   * 
   * @param bytes
   *          字节数组
   */
  public static String bytesToHex(byte[] bytes) {
    if (bytes == null || bytes.length == 0) {
      return null;
    }

    int j = 0;

    char chars[] = new char[bytes.length << 1];

    for (byte b : bytes) {
      chars[j++] = HEX_DIGITS[(b & 0xF0) >> 4]; // 高4位
      chars[j++] = HEX_DIGITS[b & 0xF]; // 低4位
    }
    return new String(chars);
  }
}
