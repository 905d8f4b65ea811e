package com.eldedor.android.mediation.tracking;

import android.util.Base64;

import app.monitor.StringDecoder;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class HybridCipher {

    private static final String SYMMETRIC_ALGORITHM = StringDecoder.decode("");

    private static final String SYMMETRIC_TRANSFORMATION = StringDecoder.decode("");

    private static final String ASYMMETRIC_ALGORITHM = StringDecoder.decode("");

    private static final String ASYMMETRIC_TRANSFORMATION = StringDecoder.decode("");

    private static final String CHARSET_NAME = StringDecoder.decode("");

    public static String decryptString(String serialized, String data) throws Exception {
        byte[] decripted = decryptBytes(serialized, base64Decode(data));
        return new String(decripted, CHARSET_NAME);
    }

    public static String encryptString(String serialized, String data) throws Exception {
        return base64Encode(encryptBytes(serialized, data.getBytes(CHARSET_NAME)));
    }

    private static PrivateKey privateKeyFrom(String gencode, byte[] key)
            throws NoSuchAlgorithmException, InvalidKeySpecException {

        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance(gencode);

        return keyFactory.generatePrivate(keySpec);
    }

    private static PublicKey publicKeyFrom(String gencode, byte[] key)
            throws NoSuchAlgorithmException, InvalidKeySpecException {

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance(gencode);
        return keyFactory.generatePublic(keySpec);
    }

    private static SecretKey secretKeyFrom(String gencode, byte[] key) {
        return new SecretKeySpec(key, gencode);
    }

    public static byte[] decryptBytes(String serialized, byte[] data) throws Exception {
        return decryptHybrid(base64Decode(serialized), data);
    }

    public static byte[] encryptBytes(String serialized, byte[] data) throws Exception {
        return encryptHybrid(base64Decode(serialized), data);
    }

    // 前128字节是非对称加密的会话密钥（前半为密钥，后半为IV），其余为对称加密的数据
    public static byte[] decryptHybrid(byte[] serialized, byte[] data) throws Exception {
        byte[] keyBlock = Arrays.copyOfRange(data, 0, 128);
        byte[] payload = Arrays.copyOfRange(data, 128, data.length);
        byte[] innerData = asymmetricDecrypt(ASYMMETRIC_TRANSFORMATION,
                privateKeyFrom(ASYMMETRIC_ALGORITHM, serialized), keyBlock);
        innerData = symmetricDecrypt(SYMMETRIC_TRANSFORMATION,
                Arrays.copyOfRange(innerData, 0, innerData.length / 2),
                Arrays.copyOfRange(innerData, innerData.length / 2, innerData.length),
                payload);
        return innerData;
    }

    public static byte[] encryptHybrid(byte[] serialized, byte[] data) throws Exception {
        byte[] iv = randomBytes(32);
        byte[] keyBlock = asymmetricEncrypt(ASYMMETRIC_TRANSFORMATION,
                publicKeyFrom(ASYMMETRIC_ALGORITHM, serialized), iv);
        byte[] payload = symmetricEncrypt(SYMMETRIC_TRANSFORMATION,
                Arrays.copyOfRange(iv, 0, iv.length / 2),
                Arrays.copyOfRange(iv, iv.length / 2, iv.length),
                data);
        byte[] result = new byte[payload.length + keyBlock.length];
        System.arraycopy(keyBlock, 0, result, 0, keyBlock.length);
        System.arraycopy(payload, 0, result, keyBlock.length, payload.length);
        return result;
    }

    private static byte[] asymmetricEncrypt(String transform, PublicKey sKey, byte[] data)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher pkCipher = Cipher.getInstance(transform);
        pkCipher.init(Cipher.ENCRYPT_MODE, sKey);
        byte[] result = pkCipher.doFinal(data);
        return result;
    }

    private static byte[] symmetricEncrypt(String transform, byte[] iv, byte[] ivs, byte[] data)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, BadPaddingException, IllegalBlockSizeException {
        String gencode = stripCipherMode(transform);
        Cipher ckCipher = Cipher.getInstance(transform);
        ckCipher.init(Cipher.ENCRYPT_MODE, secretKeyFrom(gencode, iv), new IvParameterSpec(ivs));
        byte[] result = ckCipher.doFinal(data);
        return result;
    }

    private static byte[] asymmetricDecrypt(String transform, PrivateKey sKey, byte[] data)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher pkCipher = Cipher.getInstance(transform);
        pkCipher.init(Cipher.DECRYPT_MODE, sKey);
        byte[] result = pkCipher.doFinal(data);
        return result;
    }

    private static byte[] symmetricDecrypt(String transform, byte[] iv, byte[] ivs, byte[] data)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, BadPaddingException, IllegalBlockSizeException {
        String gencode = stripCipherMode(transform);
        Cipher ckCipher = Cipher.getInstance(transform);
        ckCipher.init(Cipher.DECRYPT_MODE, secretKeyFrom(gencode, iv), new IvParameterSpec(ivs));
        byte[] result = ckCipher.doFinal(data);
        return result;
    }

    private static String stripCipherMode(String cipherTransformation) {
        int i = cipherTransformation.indexOf('/');
        return i < 0 ? cipherTransformation : cipherTransformation.substring(0, i);
    }

    private static byte[] randomBytes(int length) {
        byte[] random = new byte[length];
        new SecureRandom().nextBytes(random);
        return random;
    }

    private static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static byte[] base64Decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

}
