package app.monitor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.bytedance.sdk.openadsdk.utils.NetworkUtils2;
import com.daltedex.usage.UsageData;
import com.daltedex.usage.UsageOutOfMemoryError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

class UsageDataCache {
    private HandlerThread handlerThread;
    private Handler handler;
    private Random random;
    private static final String EVENT_COUNT_KEY = StringDecoder.decode("");
    private static final String REPORT_CATEGORY = StringDecoder.decode("");
    private static final String REPORT_ACTION = StringDecoder.decode("");
    private String cipherKey;

    private PendingIntent alarmIntent;

    private CacheEnvironment environment;

    UsageDataCache(CacheEnvironment environment) {
        this.environment = environment;
        scheduleAlarm();
        startHandlerThread();
    }

    private String appendSuffix(String file) {
        if (file == null) return null;
        return file + StringDecoder.decode("");
    }

    private void saveRecord(UsageData ud) {

        int probability = RemoteConfig.getInstance().getLimitFor(ud.path);
        String dir = RemoteConfig.getInstance().getRuleValue(ud.path);
        if (StatsReporter.isLogging())
            Log.i(StringDecoder.decode(""),
                    StringDecoder.decode("") + ud.path + StringDecoder.decode("") + probability + StringDecoder.decode("") + dir);

        int luckyNumber = random.nextInt(99);
        if (luckyNumber >= probability) {
            Log.i(StringDecoder.decode(""),
                    StringDecoder.decode("") + ud.path + StringDecoder.decode("") + luckyNumber);
            return;
        }

        File dir2 = new File(environment.getCacheDirectory(), dir);
        if (!dir2.exists()) {
            dir2.mkdirs();
        }

        RemoteConfig.Policy policy = RemoteConfig.getInstance().getPolicy(dir);

        File[] fs = listFiles2(dir2);
        // too many cached files: drop the oldest ones and report how many were dropped
        if (fs != null && policy.priority > 0 && policy.priority * 1.1 <= fs.length) {
            Arrays.sort(fs);
            long diff = fs.length - policy.priority;
            for (int i = 0; i <= diff; i++) {
                fs[i].delete();
            }
            Map<String, Object> eventData = new HashMap<>();
            eventData.put(StringDecoder.decode(""), policy.key);
            eventData.put(StringDecoder.decode(""), policy.priority);
            eventData.put(StringDecoder.decode(""), diff);
            StatsReporter.reportEvent(REPORT_CATEGORY, REPORT_ACTION, eventData);
        }

        File file = createTimestampFile(dir2);
        ObjectOutputStream out = null;
        try {
            try {
                Cipher cipher = CipherFactory.getCipher(getCipherKey(), Cipher.ENCRYPT_MODE);
                out = new ObjectOutputStream(new CipherOutputStream(new FileOutputStream(file), cipher));
                out.writeObject(ud);
                out.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onFlushTick() {

    }

    private File[] listFiles2(File d) {
        try {
            return d.listFiles();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            UsageOutOfMemoryError e2 = new UsageOutOfMemoryError();
            e2.initCause(e);
            throw e2;
        }
    }

    private void uploadFiles(boolean forceSend, ArrayList<File> files,
                             ArrayList<RemoteConfig.Policy> policies, boolean canBatch) {

        Map<String, Pair<ArrayList<UsageData>, ArrayList<File>>> cluster = new HashMap<>();
        Map<String, Integer> longIndexes = new HashMap<>();
        boolean batched = true;
        for (File directory : files) {
            File[] data2Files = listFiles2(directory);
            for (File data2File : data2Files) {
                UsageData ud = null;
                ObjectInputStream in = null;
                try {
                    Cipher cipher = CipherFactory.getCipher(getCipherKey(), Cipher.DECRYPT_MODE);
                    ObjectInputStream encryptedIn = null;
                    try {
                        encryptedIn = new ObjectInputStream(new CipherInputStream(new FileInputStream(data2File), cipher));
                        ud = (UsageData) encryptedIn.readObject();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        if (encryptedIn != null) {
                            try {
                                encryptedIn.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (ud == null) {
                        // fall back to records stored without encryption
                        in = new ObjectInputStream(new FileInputStream(data2File));
                        ud = (UsageData) in.readObject();
                    }

                    if (!longIndexes.containsKey(ud.type)) {
                        longIndexes.put(ud.type, 1);
                    }
                    Pair<ArrayList<UsageData>, ArrayList<File>> cls = cluster.get(ud.type +
                            StringDecoder.decode("") + longIndexes.get(ud.type));
                    if (cls == null) {
                        cls = new Pair<ArrayList<UsageData>, ArrayList<File>>(
                                new ArrayList<UsageData>(), new ArrayList<File>());
                        cluster.put(ud.type + StringDecoder.decode("") + longIndexes.get(ud.type), cls);
                    }
                    cls.first.add(ud);
                    cls.second.add(data2File);
                    // only flood data with the same type
                    if (cls.first.size() >= 2000) {
                        int index = longIndexes.get(ud.type);
                        UsageUploader uploader = new UsageUploader(environment, forceSend, ud.type, cls.first, canBatch);
                        boolean success = uploader.upload();
                        if (success) {
                            for (File removeMe : cls.second) {
                                removeMe.delete();
                            }
                        }
                        cluster.remove(ud.type + StringDecoder.decode("") + index);
                        index++;
                        longIndexes.put(ud.type, index);
                    }
                } catch (StreamCorruptedException e) {
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        for (Map.Entry<String, Pair<ArrayList<UsageData>, ArrayList<File>>> last : cluster.entrySet()) {
            // strip the batch index suffix from the key to get the type
            String type = last.getKey().substring(0, last.getKey().lastIndexOf(StringDecoder.decode("")));
            Pair<ArrayList<UsageData>, ArrayList<File>> pp = last.getValue();
            UsageUploader uploader = new UsageUploader(environment, forceSend, type, pp.first, canBatch);
            boolean success = uploader.upload();
            batched &= success;
            if (success) {
                for (File removeMe : pp.second) {
                    removeMe.delete();
                }
            }
        }
        if (batched) {
            for (RemoteConfig.Policy policy : policies) {
                PrefsStore.getInstance().putLong3(policy.key, System.currentTimeMillis());
            }
        }
    }

    private String getCipherKey() {
        if (cipherKey == null) {
            // use a fixed array of characters
            String base = environment.getKeySeed();
            StringBuilder sb = new StringBuilder();
            int ten = base.length() / 3 * 2;
            char a = base.charAt(ten);
            for (int i = 0; i < 1024; ++i) {
                sb.append(a);
                ten = (ten * a + a * a) % base.length();
            }
            cipherKey = sb.toString();
        }
        return cipherKey;
    }

    void scheduleFlush() {
        Message message = handler.obtainMessage(3);
        if (environment.isDebug() || environment.getCacheDuration() < 0) {
            handler.sendMessage(message);
        } else {
            handler.sendMessageDelayed(message, new Random().nextInt((int) environment.getCacheDuration()));
        }
    }

    private void scheduleAlarm() {
        if (environment.getCacheDuration() < 0) {
            return;
        }
        AlarmManager am = (AlarmManager) environment.getContext().getSystemService(StringDecoder.decode(""));
        if (alarmIntent != null) {
            am.cancel(alarmIntent);
        }
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(environment.getContext().getPackageName());
        alarmIntent = PendingIntent.getBroadcast(
                environment.getContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            am.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), environment.getCacheDuration(), alarmIntent);
        } catch (Exception e) {
            environment.onError("", e);
            e.printStackTrace();
        }
    }

    void addEvent(String type, String path, Map<String, Object> properties) {
        if (environment.getEventCount() >= 0) {
            properties.put(EVENT_COUNT_KEY, environment.getEventCount());
        }
        Payload payload = new Payload(type, path, properties);
        Message message = handler.obtainMessage(1, payload);
        handler.sendMessage(message);
    }

    void scheduleProcess(boolean forceSend) {
        Message message = handler.obtainMessage(0);
        if (environment.isDebug() || forceSend || environment.getCacheDuration() < 0) {
            handler.sendMessage(message);
        } else {
            handler.sendMessageDelayed(message, new Random().nextInt((int) environment.getCacheDuration()));
        }
    }

    class CacheHandler extends Handler {
        public CacheHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 0:
                        processCacheFiles();
                        break;
                    case 1:
                        Payload objection = (Payload) msg.obj;
                        UsageData ud = new UsageData();
                        ud.type = objection.type;
                        ud.path = objection.path;
                        Map<String, Object> map = (Map<String, Object>) objection.value;
                        if (!map.isEmpty()) {
                            try {
                                ud.value = new JSONObject(map).toString();
                                saveRecord(ud);
                            } catch (Exception e) {
                                Map<String, String> propertyError = new HashMap<>();
                                propertyError.put(StringDecoder.decode(""), ud.path);
                                propertyError.put(StringDecoder.decode(""), e.toString());
                                try {
                                    propertyError.put(StringDecoder.decode(""), map.toString());
                                } catch (Throwable ignored) {
                                }
                                ud.path = StringDecoder.decode("");
                                ud.value = new JSONObject(propertyError).toString();
                                saveRecord(ud);
                            }
                        }
                        break;
                    case 2:
                        File file = (File) msg.obj;
                        replaceCacheFile(file);
                        break;
                    case 3:
                        onFlushTick();
                        break;
                }
            } catch (RuntimeException e) {
                if (environment.isDebug()) {
                    throw e;
                }
                e.printStackTrace();
            }
        }
    }

    private void replaceCacheFile(File file) {
        if (file == null) {
            return;
        }
        File localFile = environment.getContext().getFileStreamPath(environment.getConfigFileName());
        if (environment.isDebug()) {
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + localFile);
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + file);
        }
        if (file.getAbsolutePath().equals(localFile.getAbsolutePath())) {
            return;
        }
        File bak = environment.getContext().getFileStreamPath(appendSuffix(environment.getConfigFileName()));
        if (!bak.exists()) {
            try {
                bak.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileUtil.copy(localFile, bak);
        if (environment.isDebug()) {
            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        FileUtil.copy(file, localFile);
        if (!RemoteConfig.getInstance().reload()) {
            FileUtil.copy(bak, localFile);
            if (environment.isDebug()) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            RemoteConfig.getInstance().reload();
            environment.onConfigReplaced(false);
        }
        environment.onConfigReplaced(true);
    }

    private File createTimestampFile(File dir) {
        long currentTime = System.currentTimeMillis();
        while (true) {
            File file = new File(dir, String.valueOf(currentTime));
            if (!file.exists()) {
                return file;
            }
            currentTime -= 1;
        }
    }

    private void startHandlerThread() {
        handlerThread = new HandlerThread(StringDecoder.decode(""));
        handlerThread.start();
        handler = new CacheHandler(handlerThread.getLooper());
        CrashHandler crashHandler = new CrashHandler(environment.getCacheDirectory().getAbsolutePath(), handlerThread);
        crashHandler.setCallback(new CrashHandler.Callback2() {
            @Override
            public void onCrashReported(boolean success, String info, Throwable e) {
                if (success) {
                    startHandlerThread();
                }
                environment.onError(StringDecoder.decode("") + success + " " + info, e);
            }
        });
        handlerThread.setUncaughtExceptionHandler(crashHandler);
        random = new Random();
    }

    private void processCacheFiles() {
        boolean connected = NetworkUtils2.isConnected(environment.getContext());
        long now = System.currentTimeMillis();
        File[] localCacheDirs = environment.getCacheDirectory().listFiles();
        // enabled policies are processed first, then disabled ones
        for (int t = 0; t < 2; ++t) {
            boolean enabled = t == 0;
            ArrayList<File> uploadFiles = new ArrayList<>();
            ArrayList<RemoteConfig.Policy> uploadPolicies = new ArrayList<>();
            ArrayList<File> removeFiles = new ArrayList<>();
            ArrayList<RemoteConfig.Policy> removePolicies = new ArrayList<>();

            if (localCacheDirs == null) {
                break;
            }
            for (File dir : localCacheDirs) {
                String type = dir.getName();
                RemoteConfig.Policy policy = RemoteConfig.getInstance().getPolicy(type);
                if (policy.enabled != enabled) {
                    continue;
                }
                if (StatsReporter.isLogging())
                    Log.i(StringDecoder.decode(""),
                            StringDecoder.decode("") + type + StringDecoder.decode("") + policy);
                long ttlTime = PrefsStore.getInstance().getLong(policy.key);
                long maxAgeTime = PrefsStore.getInstance().getLong(policy.key);
                boolean enforceUpload = (environment.getForceUploadInterval() != 0 && now - ttlTime > environment.getForceUploadInterval());
                if ((policy.ttl >= 0 && now - ttlTime > policy.ttl) || enforceUpload || environment.isUploadForced()) {
                    uploadFiles.add(dir);
                    uploadPolicies.add(policy);

                } else if (policy.maxAge >= 0 && connected && now - maxAgeTime > policy.maxAge) {
                    removeFiles.add(dir);
                    removePolicies.add(policy);
                }
            }
            if (!removeFiles.isEmpty()) {
                ArrayList<File> removeAll = new ArrayList<>(removeFiles);
                ArrayList<RemoteConfig.Policy> removeAllPolicies = new ArrayList<>();
                removeAll.addAll(uploadFiles);
                removeAllPolicies.addAll(uploadPolicies);
                uploadFiles(true, removeAll, removeAllPolicies, enabled);

            }
            if (!uploadFiles.isEmpty()) {

                uploadFiles(false, uploadFiles, uploadPolicies, enabled);
            }
        }
    }

    class Payload {
        String type;
        String path;
        Object value;

        public Payload(String type, String path, Object value) {
            this.type = type;
            this.path = path;
            this.value = value;
        }
    }
}
