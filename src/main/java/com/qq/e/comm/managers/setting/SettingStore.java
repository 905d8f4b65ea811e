package com.qq.e.comm.managers.setting;

import android.content.Context;
import android.util.Base64;
import android.util.Pair;

import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.SignatureVerifier;
import com.qq.e.comm.util.StringUtil;
import com.qq.e.comm.util.SystemUtil;

import app.monitor.StringDecoder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingStore {

    private JSONObject jsonData = new JSONObject();

    public SettingStore() {
    }

    public SettingStore(String data) {
        this();
        GDTLogger.d(StringDecoder.decode("") + data);
        if (StringUtil.isEmpty(data))
            return;
        try {
            jsonData = new JSONObject(data);
        } catch (JSONException e) {
            GDTLogger.e(StringDecoder.decode(""), e);
        }
    }

    /**
     * 读取并校验加密配置
     *
     * @param context android.content.Context
     * @return SettingHolder
     */
    public static SettingHolder readSetting(Context context) {
        Pair<String, String> env = readFilePair(context, StringDecoder.decode(""));
        if (env == null) {
            return null;
        }
        try {
            if (SignatureVerifier.getInstance().verify(env.first, env.second)) {
                return new SettingHolder(env.first, new SettingStore(new String(Base64.decode(env.second, Base64.DEFAULT),
                        StringDecoder.decode(""))));
            }
            GDTLogger.e(StringDecoder.decode(""));
            return null;
        } catch (Throwable e) {
            GDTLogger.e(StringDecoder.decode(""), e);
            return null;
        }
    }

    /**
     * 校验后存储加密配置，写入 readManagedSetting 读取的文件
     *
     * @param context android.content.Context
     * @param certs   证书
     * @param setting 配置内容
     */
    public static boolean saveSetting(Context context, String certs, String setting) {
        return writeIfVerified(context, StringDecoder.decode(""), certs, setting);
    }

    /**
     * 读取并校验另一份加密配置
     *
     * @param context android.content.Context
     * @return ManagedSettingHolder
     */
    public static ManagedSettingHolder readManagedSetting(Context context) {
        Pair<String, String> env = readFilePair(context, StringDecoder.decode(""));
        if (env == null) {
            return null;
        }
        try {
            if (SignatureVerifier.getInstance().verify(env.first, env.second)) {
                return new ManagedSettingHolder(env.first, new ManagedSetting(new String(Base64.decode(env.second, Base64.DEFAULT),
                        StringDecoder.decode(""))));
            }
            GDTLogger.e(StringDecoder.decode(""));
            return null;
        } catch (Throwable e) {
            GDTLogger.e(StringDecoder.decode(""), e);
            return null;
        }
    }

    /**
     * 校验后存储加密配置，写入 readSetting 读取的文件
     *
     * @param context android.content.Context
     * @param certs   证书
     * @param setting 配置内容
     */
    public static boolean saveManagedSetting(Context context, String certs, String setting) {
        return writeIfVerified(context, StringDecoder.decode(""), certs, setting);
    }

    // 文件存储相关

    private static Pair<String, String> readFilePair(Context context, String fileNamePrefix) {
        File dir = context.getDir(SystemUtil.buildNewPathByProcessName(StringDecoder.decode("")), Context.MODE_PRIVATE);
        // 读取证书与配置文件
        if (dir.exists()) {
            File certFile = new File(dir, fileNamePrefix + StringDecoder.decode(""));
            File settingFile = new File(dir, fileNamePrefix + StringDecoder.decode(""));
            // 如果存在直接读取证书、配置文件
            if (certFile.exists() && settingFile.exists()) {
                try {
                    return new Pair<>(StringUtil.readAll(certFile), StringUtil.readAll(settingFile));
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return null;
    }

    private static final boolean writeIfVerified(Context context, String fileNamePrefix, String certs, String setting) {
        if (StringUtil.isEmpty(certs) || StringUtil.isEmpty(setting)) {
            GDTLogger.e(String.format(StringDecoder.decode(""), fileNamePrefix, certs, setting));
            return false;
        }
        if (SignatureVerifier.getInstance().verify(certs, setting)) {
            return writeFiles(context, fileNamePrefix, certs, setting);
        }
        GDTLogger.e(String.format(StringDecoder.decode(""), fileNamePrefix, certs, setting));
        return false;
    }

    private static boolean writeFiles(Context context, String fileNamePrefix, String certs, String setting) {
        File dir = context.getDir(SystemUtil.buildNewPathByProcessName(StringDecoder.decode("")), Context.MODE_PRIVATE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File settingFile = new File(dir, fileNamePrefix + StringDecoder.decode(""));
        File certFile = new File(dir, fileNamePrefix + StringDecoder.decode(""));
        FileWriter settingFw = null;
        FileWriter certFw = null;
        try {
            settingFw = new FileWriter(settingFile);
            settingFw.write(setting);
            certFw = new FileWriter(certFile);
            certFw.write(certs);
            return true;
        } catch (Exception e) {
            // 写入失败时删除两个文件
            settingFile.delete();
            certFile.delete();
            return false;
        } finally {
            try {
                if (settingFw != null)
                    settingFw.close();
                if (certFw != null)
                    certFw.close();
            } catch (Exception e) {
            }
        }
    }

    // JSON处理相关

    Object get(String key) {
        return jsonData.opt(key);
    }

    Object getScoped(String key, String scope) {
        JSONObject packageNameObject = jsonData.optJSONObject(StringDecoder.decode(""));
        JSONObject scopedObject = packageNameObject != null ? packageNameObject.optJSONObject(scope) : null;
        return scopedObject != null ? scopedObject.opt(key) : null;
    }

    void put(String key, Object o) {
        try {
            jsonData.putOpt(key, o);
        } catch (JSONException e) {
            GDTLogger.e(StringDecoder.decode(""), e);
        }
    }

    void putScoped(String key, Object o, String scope) {
        try {
            JSONObject packageNameObject = jsonData.optJSONObject(StringDecoder.decode(""));
            if (packageNameObject == null) {
                jsonData.putOpt(StringDecoder.decode(""), (packageNameObject = new JSONObject()));
            }
            JSONObject param = packageNameObject != null ? packageNameObject.optJSONObject(scope) : null;
            if (param == null) {
                (packageNameObject).putOpt(scope, (param = new JSONObject()));
            }
            if (o != null) {
                param.putOpt(key, o);
            } else {
                param.remove(key);
            }
        } catch (JSONException e) {
            GDTLogger.e(StringDecoder.decode(""), e);
        }
    }

    // 数据类型

    public static final class SettingHolder {

        private String name;
        private SettingStore setting;

        public SettingHolder(String name, SettingStore setting) {
            this.name = name;
            this.setting = setting;
        }

        public final String getName() {
            return this.name;
        }

        public final SettingStore getSetting() {
            return this.setting;
        }

    }

    public static final class ManagedSettingHolder {

        private String name;
        private ManagedSetting setting;

        private ManagedSettingHolder(String name, ManagedSetting setting) {
            this.name = name;
            this.setting = setting;
        }

        public final String getName() {
            return this.name;
        }

        public final ManagedSetting getSetting() {
            return this.setting;
        }

    }

}
