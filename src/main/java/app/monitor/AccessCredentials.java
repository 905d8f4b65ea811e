package app.monitor;

public class AccessCredentials {
    private String region;
    private String secretKey;
    private String accessKey;

    public String getAccessKey() {
        return accessKey;
    }

    public String getRegion() {
        return region;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
