package app.monitor;

import com.daltedex.lamech.push.upload.PushStatusUsageRequest;
import com.google.gson.annotations.SerializedName;

public class UsageEntry {
    @SerializedName("plan")
    private long expireAt;
    @SerializedName("data")
    private PushStatusUsageRequest request;

    public UsageEntry(long expireAt, PushStatusUsageRequest request) {
        this.expireAt = expireAt;
        this.request = request;
    }

    public long getExpireAt() {
        return this.expireAt;
    }

    public PushStatusUsageRequest getRequest() {
        return this.request;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UsageEntry)) {
            return false;
        }
        UsageEntry that = (UsageEntry) o;
        if (this.expireAt != that.expireAt) {
            return false;
        }
        return this.request.equals(that.request);
    }

    @Override
    public int hashCode() {
        return (((int) (this.expireAt ^ (this.expireAt >>> 32))) * 31) + this.request.hashCode();
    }

    boolean isRequestValid() {
        return this.request.isValid();
    }
}
