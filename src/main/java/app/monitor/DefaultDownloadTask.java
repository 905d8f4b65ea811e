package app.monitor;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DefaultDownloadTask implements DialogRequest {

    private final long downloadedBytes;
    private final long totalBytes;
    private final String name;
    private final String savePath;
    private final String fileName;
    private final Map<String, String> headers;
    private final boolean resumable;
    private final boolean paused;
    private final boolean cancelled;
    private final JSONObject extraJson;
    private final boolean autoRetry;
    private final boolean ignoreSsl;
    private final String mimeType;
    private final String referer;
    private final String description;
    private final boolean finished;
    private final int retryCount;
    private final String cookie;
    private final DownloadListener2 validator;
    private final boolean useHttps;
    private final DownloadConfig2 connectionConfig;

    private DefaultDownloadTask(DefaultDownloadTaskBuilder builder) {
        this.downloadedBytes = builder.downloadedBytes;
        this.totalBytes = builder.totalBytes;
        this.name = builder.name;
        this.savePath = builder.savePath;
        this.fileName = builder.fileName;
        this.headers = builder.headers;
        this.resumable = builder.resumable;
        this.paused = builder.paused;
        this.cancelled = builder.cancelled;
        this.extraJson = builder.extraJson;
        this.autoRetry = builder.autoRetry;
        this.ignoreSsl = builder.ignoreSsl;
        this.mimeType = builder.mimeType;
        this.referer = builder.referer;
        this.description = builder.description;
        this.finished = builder.finished;
        this.retryCount = builder.retryCount;
        this.cookie = builder.cookie;
        this.validator = builder.validator;
        this.useHttps = builder.useHttps;
        this.connectionConfig = builder.connectionConfig;
    }

    @Override
    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    @Override
    public long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSavePath() {
        return savePath;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public boolean isResumable() {
        return resumable;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public String getMimeType() {
        return mimeType;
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
    public String getCookie() {
        return cookie;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getReferer() {
        return null;
    }

    @Override
    public List<String> getHeaderList() {
        return null;
    }

    @Override
    public DownloadRequest getResource() {
        return null;
    }

    @Override
    public boolean isSilent() {
        return false;
    }

    @Override
    public JSONObject getExtraJson() {
        return null;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean isUseHttps() {
        return useHttps;
    }

    @Override
    public DownloadListener2 getValidator() {
        return validator;
    }

    @Override
    public DownloadConfig2 getConnectionConfig() {
        return connectionConfig;
    }

    public static class DefaultDownloadTaskBuilder {
        private long downloadedBytes;
        private long totalBytes;
        private String name;
        private String savePath;
        private String fileName;
        private Map<String, String> headers;
        private boolean resumable = true;
        private boolean paused = true;
        private boolean cancelled = false;
        private JSONObject extraJson;
        private boolean autoRetry = true;
        private boolean ignoreSsl = true;
        private String mimeType;
        private String referer;
        private String description;
        private boolean finished = false;
        private int retryCount;
        private String cookie;
        private DownloadListener2 validator;
        private boolean useHttps;
        private DownloadConfig2 connectionConfig;

        public DefaultDownloadTaskBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public DefaultDownloadTaskBuilder setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public DefaultDownloadTaskBuilder setPaused(boolean paused) {
            this.paused = paused;
            return this;
        }

        public DefaultDownloadTaskBuilder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public DefaultDownloadTaskBuilder setFinished(boolean finished) {
            this.finished = finished;
            return this;
        }

        public DefaultDownloadTaskBuilder setUseHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public DefaultDownloadTask build() {
            return new DefaultDownloadTask(this);
        }
    }
}
