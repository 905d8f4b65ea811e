/*
 * Holds one process-wide offline configuration in a static field and moves it between memory and a
 * JSON file in the directory returned by OfflineResourceSync.getCacheFile(). loadFromFile parses
 * that file and replaces the field only when parsing yields a non-null result. saveToFile writes
 * the current value to a temporary file and renames it over the config file. findEntry and
 * isUpdateNeeded read the field through the synchronized getConfig, while clearConfig deletes the
 * config file and one hashed-name file per entry before resetting the field to null.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview.offline;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.model.OfflineConfig;
import com.bytedance.sdk.openadsdk.utils.HashUtils;
import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 管理离线配置，包括从本地文件加载、保存和清除配置
 */
public class OfflineConfigManager {
    /**
     * Null until a load or a setConfig call succeeds, and set back to null by clearConfig;
     * getConfig and setConfig access it under the class lock.
     */
    private static OfflineConfig config;

    /**
     * 从文件中加载配置
     */
    public static void loadFromFile() {
        // Declared outside the try so the finally block can close it even when reading or parsing
        // throws.
        InputStream inputStream = null;
        try {
            File fileLocalCacheDir = OfflineResourceSync.getCacheFile();
            File fileLocalConfig = new File(fileLocalCacheDir, StringDecoder.decode(""));
            Long fileSize = fileLocalConfig.length();
            // File.length() is 0 both for a missing file and for an empty one, so either case goes
            // to the else branch and only logs.
            if (fileSize > 0 && fileLocalConfig.exists()
                    && fileLocalConfig.isFile()) {
                // The buffer is sized to the length read above, and the whole buffer is passed to
                // a single read.
                byte[] data = new byte[fileSize.intValue()];
                inputStream = new FileInputStream(fileLocalConfig);
                inputStream.read(data);
                String jsonString = new String(data, StringDecoder.decode(""));
                JSONObject originConfigObj = new JSONObject(jsonString);
                // A null parse result leaves any previously held config in place.
                OfflineConfig offlineConfig = OfflineConfig.parse(originConfigObj);
                if (offlineConfig != null) {
                    config = offlineConfig;
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + config.getVersion());
                }
            } else {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            // Any failure, such as an I/O error or malformed JSON, is only logged; config is left
            // unchanged because assigning it is the last step.
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // 忽略关闭异常
                }
            }
        }
    }

    /**
     * 获取当前的离线配置
     *
     * @return 当前的离线配置，如果未设置则返回 null
     */
    public synchronized static OfflineConfig getConfig() {
        return config;
    }

    /**
     * 设置离线配置
     *
     * @param offlineConfig 离线配置
     */
    public synchronized static void setConfig(OfflineConfig offlineConfig) {
        // Null or invalid input is ignored silently, so the previous config stays active.
        if (offlineConfig != null && offlineConfig.isValid()) {
            config = offlineConfig;
        }
    }

    /**
     * 将当前配置保存到文件
     */
    public static void saveToFile() {
        // The field is copied into a local so that the null check and the later use see the same
        // object, even if clearConfig resets the field in between.
        OfflineConfig currentConfig = config;
        if (currentConfig == null) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        // 获取 JSON 字符串
        String configStr = currentConfig.toJsonString();
        // When the config produces no JSON text, nothing is written and the existing file on disk
        // is kept.
        if (TextUtils.isEmpty(configStr)) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        // 缓存文件
        File fileLocalCacheDir = OfflineResourceSync.getCacheFile();
        File fileLocalConfig = new File(fileLocalCacheDir, StringDecoder.decode(""));

        // 临时文件用于原子写入
        File fileLocalTmpConfig = new File(fileLocalConfig + StringDecoder.decode(""));
        if (fileLocalTmpConfig.exists()) {
            fileLocalTmpConfig.delete();
        }

        // 写入临时文件，然后重命名
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(fileLocalTmpConfig);
            os.write(configStr.getBytes(StringDecoder.decode("")));

            // 重命名临时文件到目标文件
            if (fileLocalConfig.exists()) {
                // The old file is removed before the rename, so the temp file becomes the only
                // source of the new config file.
                fileLocalConfig.delete();
            }
            fileLocalTmpConfig.renameTo(fileLocalConfig);
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // 忽略关闭异常
                }
            }
        }
    }

    /**
     * 根据 key 查找原始配置
     *
     * @param key 配置条目的 key
     * @return 找到的配置，如果找不到则返回 null
     */
    public static OfflineConfig.Entry findEntry(String key) {
        // A null or empty key returns null without looking at the config.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Returns null when no config is held, when it has no entry list, or when it reports
        // itself invalid.
        if (getConfig() == null || getConfig().getEntries() == null || !getConfig().isValid()) {
            return null;
        }
        // Linear scan in list order; the first entry whose key equals the argument is returned, so
        // later duplicates are never reached.
        for (OfflineConfig.Entry entry : getConfig().getEntries()) {
            if (entry.getKey() != null && entry.getKey().equals(key)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * 判断是否需要更新
     * 比较远程版本号和本地版本号，如果远程版本较新则返回 true
     *
     * @param newVersion 远程版本号
     * @return 如果远程版本较新则返回 true，否则返回 false
     */
    public static boolean isUpdateNeeded(String newVersion) {
        try {
            // With no local config or no local version, every call returns true, even when
            // newVersion is empty.
            if (getConfig() == null || TextUtils.isEmpty(getConfig().getVersion())) {
                return true;
            }
            // Once a local version exists, an empty remote version never counts as newer.
            if (TextUtils.isEmpty(newVersion)) {
                return false;
            }
            String localVersion = getConfig().getVersion();

            // 拆分版本号，依次比较每一段
            String[] serverVersionArray = newVersion.split(StringDecoder.decode(""));
            String[] localVersionArray = localVersion.split(StringDecoder.decode(""));
            // Segments are compared pairwise up to the shorter array; e.g. remote segments
            // ["1","2","0"] against local ["1","2"] are equal at both shared positions, and the
            // check at the last one returns 3 > 2, so the result is true.
            int minLength = Math.min(serverVersionArray.length, localVersionArray.length);
            for (int i = 0; i < minLength; i++) {
                // A longer segment counts as larger, so digit strings order numerically without
                // parsing: "10" against "9" gives diff 1 and returns true. Same-length segments
                // such as "12" against "13" fall to compareTo, which gives a negative result and
                // returns false.
                int diff = serverVersionArray[i].length() - localVersionArray[i].length();
                if (diff == 0) {
                    int diffPart = serverVersionArray[i].compareTo(localVersionArray[i]);
                    if (diffPart > 0) {
                        // 远程版本较新
                        return true;
                    } else if (diffPart < 0) {
                        // 本地版本较新
                        return false;
                    }
                    // Reached only when every shared segment so far was equal; here the side with
                    // more segments is the newer one.
                    if (i == minLength - 1) {
                        // 循环到最后一个元素时依然相等，则看看哪个长一些
                        return serverVersionArray.length > localVersionArray.length;
                    }
                } else {
                    return diff > 0;
                }
            }
        } catch (Throwable e) {
            // Any exception here is reported as no update needed.
            return false;
        }

        // Reached only when one of the split arrays is empty, because with minLength above 0 every
        // pass through the loop returns.
        return false;
    }


    /**
     * 清除配置和磁盘文件
     */
    public static void clearConfig() {
        OfflineConfig currentConfig = getConfig();
        // With no config held, nothing is deleted, not even the config file.
        if (currentConfig == null) {
            return;
        }
        File cacheDir = OfflineResourceSync.getCacheFile();
        try {
            new File(cacheDir, StringDecoder.decode("")).delete();
        } catch (Throwable ignore) {
        }
        if (currentConfig.getEntries() != null) {
            for (OfflineConfig.Entry e : currentConfig.getEntries()) {
                try {
                    // Each entry's file in the cache directory is named by the hash of its key; a
                    // failure on one entry does not stop the rest.
                    String shaKey = HashUtils.hash(e.getKey());
                    new File(cacheDir, shaKey).delete();
                } catch (Throwable ignore) {
                }
            }
        }
        // The field is cleared only after the file deletions are attempted.
        config = null;
    }
}
