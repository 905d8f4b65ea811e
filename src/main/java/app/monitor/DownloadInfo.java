package app.monitor;

import org.json.JSONObject;

public class DownloadInfo {
    private boolean active;
    private int cause;
    private long cacheId;
    private long createdAt;
    private long downloadId;
    private JSONObject extras;
    private String filePath;
    private boolean finished;
    private long groupId;
    private String mimeType;
    private int status;
    private String url;

    public DownloadInfo() {
        this.status = 1;
        this.active = true;
    }

    public DownloadInfo(DownloadInfo2 source, boolean finished, long cacheId) {
        this.status = 1;
        this.active = true;
        this.downloadId = source.getTaskId();
        this.groupId = source.getFileSize();
        this.url = source.getName();
        this.filePath = source.getSavePath();
        this.createdAt = System.currentTimeMillis();
        this.extras = source.getExtraJson();
        this.active = source.isResumable();
        this.cause = source.getStatus();
        this.mimeType = source.getMimeType();
        this.cacheId = cacheId;
        this.finished = finished;
    }

    public long getDownloadId() {
        return this.downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public JSONObject getExtras() {
        return this.extras;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setCause(int cause) {
        this.cause = cause;
    }

    public int getCause() {
        return this.cause;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setCacheId(long cacheId) {
        this.cacheId = cacheId;
    }

    public long getCacheId() {
        return this.cacheId;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), this.downloadId);
            json.put(StringDecoder.decode(""), this.groupId);
            json.put(StringDecoder.decode(""), this.url);
            json.put(StringDecoder.decode(""), this.status);
            json.put(StringDecoder.decode(""), this.filePath);
            json.put(StringDecoder.decode(""), this.active);
            json.put(StringDecoder.decode(""), this.createdAt);
            json.put(StringDecoder.decode(""), this.extras);
            json.put(StringDecoder.decode(""), this.cause);
            json.put(StringDecoder.decode(""), this.mimeType);
            json.put(StringDecoder.decode(""), this.cacheId);
            json.put(StringDecoder.decode(""), this.finished);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static DownloadInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        DownloadInfo downloadInfo = new DownloadInfo();
        try {
            downloadInfo.setDownloadId(JsonHelper.parseLongField(json, StringDecoder.decode("")));
            downloadInfo.setGroupId(JsonHelper.parseLongField(json, StringDecoder.decode("")));
            downloadInfo.setUrl(json.optString(StringDecoder.decode("")));
            downloadInfo.setStatus(json.optInt(StringDecoder.decode("")));
            downloadInfo.setFilePath(json.optString(StringDecoder.decode("")));
            downloadInfo.setActive(json.optBoolean(StringDecoder.decode("")));
            downloadInfo.setCreatedAt(JsonHelper.parseLongField(json, StringDecoder.decode("")));
            downloadInfo.setCause(json.optInt(StringDecoder.decode("")));
            downloadInfo.setMimeType(json.optString(StringDecoder.decode("")));
            downloadInfo.setCacheId(JsonHelper.parseLongField(json, StringDecoder.decode("")));
            downloadInfo.setFinished(json.getBoolean(StringDecoder.decode("")));
            try {
                downloadInfo.setExtras(json.optJSONObject(StringDecoder.decode("")));
            } catch (Exception e) {
                downloadInfo.setExtras((JSONObject) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloadInfo;
    }

    public static JSONObject extrasOrEmpty(DownloadInfo downloadInfo) {
        if (downloadInfo != null && downloadInfo.getExtras() != null) {
            return downloadInfo.getExtras();
        }
        return new JSONObject();
    }
}
