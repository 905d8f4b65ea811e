package app.monitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskInfo implements DownloadInfo2 {
    private long taskId;
    private long fileSize;
    private boolean resumable;
    private int status;
    private String name;
    private String dir;
    private String fileName;
    private DownloadRequest extras;
    private List<String> backupUrls;
    private JSONObject extraJson;
    private String downloadUrl;
    private List<String> mirrors;
    private String userAgent;
    private String cookie;
    private String label;
    private Map<String, String> headers;
    private boolean allowMobile;
    private boolean showNotification;
    private boolean autoRetry;
    private JSONObject meta;
    private boolean useCache;
    private String md5;
    private String mimeType;
    private boolean finished;
    private int retryCount;
    private String savePath;
    private DownloadListener2 listener;
    private boolean paused;
    private DownloadConfig2 config;

    private TaskInfo(Builder b) {
        this.taskId = b.taskId;
        this.fileSize = b.fileSize;
        this.resumable = b.resumable;
        this.status = b.status;
        this.name = b.name;
        this.dir = b.dir;
        this.fileName = b.fileName;
        this.extras = b.extras;
        this.backupUrls = b.backupUrls;
        this.extraJson = b.extraJson;
        this.downloadUrl = b.downloadUrl;
        this.mirrors = b.mirrors;
        this.userAgent = b.userAgent;
        this.cookie = b.cookie;
        this.label = b.label;
        this.headers = b.headers;
        this.allowMobile = b.allowMobile;
        this.showNotification = b.showNotification;
        this.autoRetry = b.autoRetry;
        this.meta = b.meta;

        this.useCache = b.useCache;
        this.md5 = b.md5;
        this.mimeType = b.mimeType;
        this.finished = b.finished;
        this.retryCount = b.retryCount;
        this.savePath = b.savePath;
        this.listener = b.listener;
        this.paused = b.paused;
        this.config = b.config;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public long getTaskId() {
        return taskId;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String getCookie() {
        return cookie;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public boolean isAllowMobile() {
        return allowMobile;
    }

    @Override
    public boolean isShowNotification() {
        return showNotification;
    }

    @Override
    public boolean isAutoRetry() {
        return autoRetry;
    }

    @Override
    public String getMd5() {
        return md5;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public String getSavePath() {
        return savePath;
    }

    @Override
    public boolean isResumable() {
        return resumable;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDir() {
        return dir;
    }

    @Override
    public DownloadRequest getExtras() {
        return extras;
    }

    @Override
    public List<String> getBackupUrls() {
        return backupUrls;
    }

    @Override
    public JSONObject getExtraJson() {
        return extraJson;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public DownloadListener2 getListener() {
        return listener;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public DownloadConfig2 getConfig() {
        return config;
    }

    public static final class Builder {
        private long taskId;
        private long fileSize;
        private boolean resumable = true;
        private int status;
        private String name;
        private String dir;
        private String fileName;
        private DownloadRequest extras;
        private List<String> backupUrls;
        private JSONObject extraJson;
        private String downloadUrl;
        private List<String> mirrors;
        private String userAgent;
        private String cookie;
        private String label;
        private Map<String,String> headers;
        private boolean allowMobile = true;
        private boolean showNotification = true;
        private boolean autoRetry = false;
        private JSONObject meta;
        private boolean useCache = true;
        private String md5;
        private String mimeType;
        private boolean finished;
        private int retryCount;
        private String savePath;
        private DownloadListener2 listener;
        private boolean paused;
        private DownloadConfig2 config;

        public Builder setTaskId(long taskId) { this.taskId = taskId; return this; }
        public Builder setFileSize(long fileSize) { this.fileSize = fileSize; return this; }
        public Builder setResumable(boolean resumable) { this.resumable = resumable; return this; }
        public Builder setStatus(int status) { this.status = status; return this; }
        public Builder setName(String name) { this.name = name; return this; }
        public Builder setDir(String dir) { this.dir = dir; return this; }
        public Builder setFileName(String fileName) { this.fileName = fileName; return this; }
        public Builder setExtras(DownloadRequest extras) { this.extras = extras; return this; }
        public Builder setBackupUrls(List<String> backupUrls) { this.backupUrls = backupUrls; return this; }
        public Builder setExtraJson(JSONObject extraJson) { this.extraJson = extraJson; return this; }
        public Builder setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; return this; }
        public Builder setMirrors(List<String> mirrors) { this.mirrors = mirrors; return this; }
        public Builder setUserAgent(String userAgent) { this.userAgent = userAgent; return this; }
        public Builder setCookie(String cookie) { this.cookie = cookie; return this; }
        public Builder setLabel(String label) { this.label = label; return this; }
        public Builder setHeaders(Map<String,String> headers) { this.headers = headers; return this; }
        public Builder setAllowMobile(boolean allowMobile) { this.allowMobile = allowMobile; return this; }
        public Builder setShowNotification(boolean show) { this.showNotification = show; return this; }
        public Builder setAutoRetry(boolean autoRetry) { this.autoRetry = autoRetry; return this; }
        public Builder setMeta(JSONObject meta) { this.meta = meta; return this; }
        public Builder setMd5(String md5) { this.md5 = md5; return this; }
        public Builder setFinished(boolean finished) { this.finished = finished; return this; }
        public Builder setPaused(boolean paused) { this.paused = paused; return this; }
        public TaskInfo build() { return new TaskInfo(this); }
    }

    public static TaskInfo fromJson(JSONObject obj) {
        if (obj == null) return null;
        Builder b = new Builder();
        try {
            b.setTaskId(JsonHelper.parseLongField(obj, StringDecoder.decode("")))
                    .setStatus(obj.optInt(StringDecoder.decode("")))
                    .setFileSize(JsonHelper.parseLongField(obj, StringDecoder.decode("")))
                    .setName(obj.optString(StringDecoder.decode("")))
                    .setDir(obj.optString(StringDecoder.decode("")))
                    .setDownloadUrl(obj.optString(StringDecoder.decode("")))
                    .setCookie(obj.optString(StringDecoder.decode("")))
                    .setFileName(obj.optString(StringDecoder.decode("")))
                    .setExtras(new DownloadRequest(obj.optString(StringDecoder.decode("")), "", "" ))
                    .setLabel(obj.optString(StringDecoder.decode("")))
                    .setAllowMobile(obj.optInt(StringDecoder.decode("")) == 1)
                    .setShowNotification(obj.optInt(StringDecoder.decode("")) == 1)
                    .setAutoRetry(obj.optInt(StringDecoder.decode("")) == 1)
                    .setMeta(obj.optJSONObject(StringDecoder.decode("")))
                    .setUserAgent(obj.optString(StringDecoder.decode("")))
                    .setExtraJson(obj.optJSONObject(StringDecoder.decode("")));

            parseBackupUrls(obj, b);
            parseHeaders(obj, b);
            parseMirrors(obj, b);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return b.build();
    }

    private static void parseBackupUrls(JSONObject obj, Builder b) {
        JSONArray arr = obj.optJSONArray(StringDecoder.decode(""));
        if (arr != null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                list.add(arr.optString(i));
            }
            b.setBackupUrls(list);
        }
    }

    // Header names and values come as two parallel arrays
    private static void parseHeaders(JSONObject obj, Builder b) {
        JSONArray k = obj.optJSONArray(StringDecoder.decode(""));
        JSONArray v = obj.optJSONArray(StringDecoder.decode(""));
        if (k != null && v != null) {
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < k.length(); i++) {
                map.put(k.optString(i), v.optString(i));
            }
            b.setHeaders(map);
        }
    }

    private static void parseMirrors(JSONObject obj, Builder b) {
        JSONArray ms = obj.optJSONArray(StringDecoder.decode(""));
        if (ms != null && ms.length() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < ms.length(); i++) {
                list.add(ms.optString(i));
            }
            b.setMirrors(list);
        }
    }

    public void setFileSize(long fileSize) { this.fileSize = fileSize;    }
}
