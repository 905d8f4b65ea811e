/*
 * Represents a downloaded plugin file on disk that can be checked against a signed digest and then
 * loaded as a class. verifyFile computes a hex digest of the file's bytes, decrypts the Base64
 * signature from PluginInfo with a public key parsed in the constructor, and compares the two
 * case-insensitively. Without PluginInfo the check is skipped and getVersion reports 0.0.
 * loadPluginClass creates a DexClassLoader over the file, caches the loaded class per instance,
 * and stores the newest loader in a static field read through getDexLoader.
 */
package com.baidu.mobads.loader;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.baidu.mobads.constants.AdTimingConstants;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import dalvik.system.DexClassLoader;

import app.monitor.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 插件文件对象，提供校验已下载的插件，加载到内存
 */
public class DexPluginFile extends File {

    /**
     * Stays null until a load succeeds, so every call to loadPluginClass tries again until then.
     */
    private Class<?> pluginClass = null;
    //定义类加载器，成员变量为静态，永驻内存
    private static DexClassLoader dexLoader;
    /**
     * 用于获取dex输出目录的上下文环境
     */
    private Context context = null;
    private IXAdLogger logger = XAdSDKFoundationFacade.getInstance().getAdLogger();

    // 用于解密插件摘要的公钥
    private PublicKey publicKey;

    /**
     * Null when built with the two-argument constructor, which turns off verification.
     */
    private PluginInfo info;

    public DexPluginFile(String pathname, Context context, PluginInfo info) {
        super(pathname);
        this.context = context;
        this.info = info;
        // The key is parsed only when there is info to verify. A parse failure leaves publicKey
        // null, and then decryptSignature returns null.
        if (this.info != null) {
            try {
                publicKey = parsePublicKey(StringDecoder.decode(""));
            } catch (Exception e) {
                publicKey = null;
            }
        }
    }

    public DexPluginFile(String pathname, Context context) {
        this(pathname, context, null);
    }

    /**
     * 校验插件文件
     *
     * @异常描述 异常信息输出
     */
    protected void verifyFile() throws AdContainerLoader2.ContainerException {
        // Without plugin info the file is accepted unchecked and only a debug line is logged.
        if (this.info == null) {
            logger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        File f = new File(this.getAbsolutePath());
        // A read failure yields an empty string, which fails the comparison below and raises
        // ContainerException with both values in its message.
        String fileDigest = computeDigest(f);
        String sign = info.getDigest();
        sign = decryptSignature(sign);
        if (!sign.equalsIgnoreCase(fileDigest)) {
            throw new AdContainerLoader2.ContainerException(
                    StringDecoder.decode("")
                            + fileDigest
                            + StringDecoder.decode("")
                            + sign);
        }
    }

    /**
     * 加载到内存
     *
     * @返回值 插件类
     */
    protected Class<?> loadPluginClass() {
        // The file is deleted only when loadDexClass throws. Most load failures are caught inside
        // it and return null, which leaves the file in place.
        if (null == pluginClass) {
            File optimizedDexOutputPath = new File(this.getAbsolutePath());
            try {
                pluginClass = loadDexClass(optimizedDexOutputPath);
            } catch (Exception e) {
                optimizedDexOutputPath.delete();
            }
        }
        return pluginClass;
    }

    /**
     * A File's path cannot change, so this object keeps its old path even after a successful
     * rename. The boolean result of renameTo is not checked.
     */
    protected void moveTo(String newFileName) {
        renameTo(new File(newFileName));
    }

    /**
     * 获取版本号
     *
     * @返回值 版本号
     */
    protected double getVersion() {
        return null == info ? 0.0 : info.getVersion();
    }

    /**
     * 用公钥解密插件摘要
     *
     * @参数 sig Base64编码的加密摘要
     * @返回值 解密后的摘要，失败时为null
     */
    private String decryptSignature(String sig) {
        String s = null;
        if (this.publicKey != null) {
            // This decode runs outside the try, so malformed Base64 throws
            // IllegalArgumentException to the caller instead of returning null.
            byte[] encryptedData = Base64.decode(sig, Base64.DEFAULT);
            try {
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                cipher.init(Cipher.DECRYPT_MODE, this.publicKey);
                byte[] descriptedData = cipher.doFinal(encryptedData);
                // Trimming drops surrounding whitespace from the decrypted text so it can match
                // the hex digest exactly.
                s = new String(descriptedData, StringDecoder.decode("")).trim();
            } catch (Exception e) {
                logger.e(StringDecoder.decode(""), e);
            }
        }
        return s;
    }

    /**
     * 解析公钥
     *
     * @参数 sign Base64编码的公钥
     * @异常描述 Exception 异常信息输出
     */
    private static PublicKey parsePublicKey(String sign) throws Exception {
        // Key-spec, algorithm and null-input failures are turned into a plain Exception, which the
        // constructor catches.
        try {
            // Base64 decode the base64 encoded string
            byte[] decodedBytes = Base64.decode(sign, Base64.DEFAULT);
            // The decoded bytes must be a DER-encoded X.509 SubjectPublicKeyInfo structure.
            X509EncodedKeySpec spec = new X509EncodedKeySpec(decodedBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
            // 取得公钥
            PublicKey publicKey = keyFactory.generatePublic(spec);
            return publicKey;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(StringDecoder.decode(""));
        } catch (InvalidKeySpecException e) {
            throw new Exception(StringDecoder.decode(""));
        } catch (NullPointerException e) {
            throw new Exception(StringDecoder.decode(""));
        }
    }

    /**
     * 内部方法，返回文件的摘要值
     *
     * @参数 file 文件实例
     * @返回值 文件的摘要值（十六进制），失败时为空字符串
     */
    private String computeDigest(File file) {
        String value = "";
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            DigestInputStream dis = new DigestInputStream(in, digest);
            byte[] buffer = new byte[4096];
            // Each read through the DigestInputStream feeds the digest. The buffer's contents are
            // thrown away.
            while (dis.read(buffer) != -1)
                ;
            byte[] resultByteArry = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < resultByteArry.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading one,
                // keeping a leading zero. For example, byte 0x0A gives 10 + 256 = 266, which is
                // "10a" in hex, so "0a" is appended.
                sb.append(Integer.toString((resultByteArry[i] & 0xff) + 0x100, 16).substring(1));
            }
            value = sb.toString();

        } catch (Exception e) {
            logger.d(StringDecoder.decode(""), e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    logger.d(StringDecoder.decode(""), e.getMessage());
                }
            }
        }
        return value;
    }

    /**
     * 加载类文件
     *
     * @参数 optimizedDexOutputPath 插件文件
     */
    private Class<?> loadDexClass(File optimizedDexOutputPath) {
        logger.d(StringDecoder.decode(""), StringDecoder.decode("") + Build.VERSION.RELEASE);
        Class cls = null;
        try {
            // Locking on the AdContainerLoader2 class serializes loader creation across all
            // instances and any other code that holds the same lock.
            synchronized (AdContainerLoader2.class) { // lock
                String absOutputPath = optimizedDexOutputPath.getAbsolutePath();

                ClassLoader parentClassLoader = this.getClass().getClassLoader();

                // The app's private files directory receives the optimized dex output.
                File dexOutputDir = context.getFilesDir();
                String absDexOutputDir = dexOutputDir.getAbsolutePath();
                String className = StringDecoder.decode("");

                // 记录创建类加载器前后的时间
                AdTimingConstants.dexLoaderStartTime = System.currentTimeMillis();
                // The null library path means this loader searches no directory for native
                // libraries.
                DexClassLoader dexLoader = new DexClassLoader(absOutputPath, absDexOutputDir, null,
                        parentClassLoader);

                AdTimingConstants.dexLoaderEndTime = System.currentTimeMillis();

                // This writes the static field, so the newest loader replaces any earlier one for
                // all instances.
                this.dexLoader = dexLoader;
                logger.d(StringDecoder.decode(""), StringDecoder.decode("") + absOutputPath +
                        StringDecoder.decode("") + parentClassLoader + StringDecoder.decode("")
                        + absDexOutputDir + StringDecoder.decode("")
                        + dexLoader + StringDecoder.decode("") + optimizedDexOutputPath.length() + StringDecoder.decode("") + optimizedDexOutputPath.list());
                // Passing true runs the plugin class's static initializers inside the new loader.
                cls = Class.forName(className, true, dexLoader);
            }
        } catch (Exception e00) {
            // Any Exception leaves cls null. It is logged only at debug level.
            String exception = e00.getMessage();
            logger.d(StringDecoder.decode(""), exception);
        }
        logger.d(StringDecoder.decode(""), StringDecoder.decode("") + optimizedDexOutputPath.getAbsolutePath()
                + StringDecoder.decode("") + cls);
        return cls;
    }

    /**
     * Returns null until some instance has created a loader.
     */
    public static DexClassLoader getDexLoader() {
        return dexLoader;
    }

}
