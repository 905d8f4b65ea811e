/* Stand-in for the awcn network SDK (not served by any registry): a request as the network service receives it. */
package anetwork.channel.aidl;

import java.util.HashMap;
import java.util.Map;

public class ParcelableRequest {
    public String url;
    public String method = "GET";
    public Map<String, String> headers = new HashMap<>();
    public byte[] body;
    public int connectTimeout;
    public int readTimeout;
    public int retryTime;
    /** How long the caller waits for the whole request (ms); 0: as long as its attempts may take. */
    public int waitTimeout;
    public boolean followRedirects = true;
    public boolean cookieEnabled = true;
    public String seqNo;
    public Map<String, String> extProperties = new HashMap<>();

    public ParcelableRequest(String url) {
        this.url = url;
    }
}
