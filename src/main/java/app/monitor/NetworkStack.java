package app.monitor;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.VAdError;

import java.io.IOException;
import java.util.Map;

/**
 * Performs one request of the ad SDK's network library.
 */
public interface NetworkStack {
    HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, VAdError;
}
