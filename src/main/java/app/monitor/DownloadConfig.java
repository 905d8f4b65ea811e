package app.monitor;

public class DownloadConfig {
    private boolean enabled;
    private String label;
    private long sizeBytes;
    private long timeoutMillis;

    public long getSizeBytes() {
        return this.sizeBytes;
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public DownloadConfig(Builder builder) {
        this.sizeBytes = builder.sizeBytes;
        this.timeoutMillis = builder.timeoutMillis;
        this.label = builder.label;
        this.enabled = builder.enabled;
    }

    public static class Builder {
        public boolean enabled;
        public String label;
        public long sizeBytes;
        public long timeoutMillis;

        public Builder setSizeBytes(long sizeBytes) {
            this.sizeBytes = sizeBytes;
            return this;
        }

        public Builder setTimeoutMillis(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
