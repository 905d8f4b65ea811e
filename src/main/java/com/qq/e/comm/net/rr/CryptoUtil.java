/*
 * Packs payloads into a binary frame: two magic bytes, compression id 1, cipher id 2, then the
 * gzip-compressed and encrypted data. decrypt checks those four bytes and undoes the steps in
 * reverse order. The two Cipher objects are built lazily under the class lock and cached in static
 * fields. Every failure in the public methods is rethrown as CryptoException.
 */
package com.qq.e.comm.net.rr;

import android.util.Base64;

import com.qq.e.comm.SdkCommUtil;

import app.monitor.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 提供二进制加解密、压缩、解压的接口
 */
public final class CryptoUtil {
  // 数据头魔数

  private static final byte[] header = new byte[]{0x5b, (byte) 0xc2};
  /**
   * Built on first use by getEncryptCipher and reused by every later call; decryptCipher works the
   * same way.
   */
  private static Cipher encryptCipher = null;
  private static Cipher decryptCipher = null;
  /**
   * The transformation and the key are both read from decoded constants when the class loads.
   */
  private static String transformation = String.format(StringDecoder.decode(""),
          StringDecoder.decode(""));
  private static byte[] key = Base64.decode(
          StringDecoder.decode(""),
          Base64.DEFAULT);

  /**
   * 加密
   *
   * @param origin 原始数据
   * @return 加密后的数据
   * @throws CryptoException
   */
  public static byte[] encrypt(byte[] origin) throws CryptoException {
    // The output is 4 header bytes followed by the ciphertext, so 100 bytes of ciphertext give a
    // 104-byte result.
    ByteArrayOutputStream bao = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(bao);
    try {
      dos.write(header);
      dos.writeByte(1); // 写压缩算法标识
      dos.writeByte(2); // 写加密算法标识
      // Compression must come before encryption; decrypt relies on this order when it gunzips
      // after decrypting.
      dos.write(doEncrypt(SdkCommUtil.gzip(origin)));
      dos.close();
      return bao.toByteArray();
    } catch (Exception e) {
      throw new CryptoException(StringDecoder.decode(""), e);
    }
  }

  /**
   * 解密
   *
   * @param cipherData 加密过的数据
   * @return 解密后的数据
   * @throws CryptoException
   */
  public static byte[] decrypt(byte[] cipherData) throws CryptoException {
    // Anything shorter than 4 bytes cannot hold the header. Exactly 4 bytes passes an empty
    // ciphertext to doDecrypt.
    if (cipherData == null || cipherData.length < 4) {
      throw new CryptoException(StringDecoder.decode(""), null);
    }
    try {
      ByteArrayInputStream bai = new ByteArrayInputStream(cipherData);
      DataInputStream dis = new DataInputStream(bai);
      byte[] buffer = new byte[4];
      dis.read(buffer);
      if (header[0] != buffer[0] || header[1] != buffer[1] // 魔数不对
              || 1 != buffer[2] // 压缩算法标识不对
              || 2 != buffer[3]) { // 加密算法标识不对
        // This CryptoException is caught by the handler below and wrapped again, so callers see it
        // as the cause.
        throw new CryptoException(StringDecoder.decode(""), null);
      }
      // Only bytes from index 4 on are decrypted, so the header never reaches the cipher.
      return SdkCommUtil.gunzip(doDecrypt(Arrays.copyOfRange(cipherData, 4, cipherData.length)));
    } catch (Exception e) { // 解析不出来
      throw new CryptoException(StringDecoder.decode(""), e);
    }
  }

  /**
   * Synchronized so that only one thread initializes the cipher. If initialization fails the field
   * stays null, and the next call tries again.
   */
  private static synchronized Cipher getEncryptCipher() throws CipherException {
    if (encryptCipher != null) {
      return encryptCipher;
    }
    try {
      Cipher cipher = Cipher.getInstance(transformation);
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key,
              StringDecoder.decode("")));
      encryptCipher = cipher;
    } catch (Exception e) {
      throw new CipherException(StringDecoder.decode(""), e);
    }
    return encryptCipher;
  }

  /**
   * CipherException raised here is wrapped once more by encrypt into CryptoException.
   */
  private static byte[] doEncrypt(byte[] origin) throws CipherException {
    Cipher cipher = getEncryptCipher();
    try {
      byte[] cipherData = cipher.doFinal(origin);
      return cipherData;
    } catch (Exception e) {
      throw new CipherException(StringDecoder.decode(""), e);
    }
  }

  private static synchronized Cipher getDecryptCipher() throws CipherException {
    if (decryptCipher != null) {
      return decryptCipher;
    }
    try {
      Cipher cipher = Cipher.getInstance(transformation);
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key,
              StringDecoder.decode("")));
      decryptCipher = cipher;
    } catch (Exception e) {
      throw new CipherException(StringDecoder.decode(""), e);
    }
    return decryptCipher;
  }

  private static byte[] doDecrypt(byte[] cipherData) throws CipherException {
    Cipher cipher = getDecryptCipher();
    try {
      byte[] origin = cipher.doFinal(cipherData);
      return origin;
    } catch (Exception e) {
      throw new CipherException(StringDecoder.decode(""), e);
    }
  }

  /**
   * The only exception the public methods throw; it carries the underlying cause.
   */
  public static final class CryptoException extends Exception {

    public CryptoException(String detailMessage, Throwable throwable) {
      super(detailMessage, throwable);
    }

  }

  /**
   * Package-private, used only between the cipher helpers and the public methods that wrap it.
   */
  static final class CipherException extends Exception {

    public CipherException(String detailMessage, Throwable throwable) {
      super(detailMessage, throwable);
    }

  }

}
