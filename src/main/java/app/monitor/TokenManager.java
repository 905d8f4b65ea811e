/*
 * Stores a user token and reports it to the server once activation is resolved. The report runs
 * either at once in setup or later through an ActivationManager listener. After each server
 * response, a formatted timestamp is recorded through bbase.usage().
 */
package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.business.bbase;

import java.util.HashMap;
import java.util.Map;

public class TokenManager {

    private static String userToken;

    private static ActivationManager.TokenListener tokenListener = new ActivationManager.TokenListener() {
        @Override
        public void onTokenAvailable(String token) {
            reportLaunch();
        }
    };

    /**
     * Null or empty tokens are ignored entirely. When the token status is already resolved, the
     * listener is detached and cleared, so reportLaunch runs here rather than from the listener.
     */
    public static void setup(Context context, String token) {

        if (!TextUtils.isEmpty(token)) {
            userToken = token;

            bbase.usage().record(StringDecoder.decode(""), token);

            ActivationManager tokenProvider = ActivationManager.getInstance(bbase.getContext());

            tokenProvider.addListener(tokenListener);
            if (TokenStatus.isResolved(bbase.getContext()))  {
                tokenProvider.removeListener(tokenListener);
                tokenListener = null;

                bbase.log(StringDecoder.decode(""));

                reportLaunch();
            }
        }
    }

    private static void reportLaunch() {

        Map<String, Object> data = new HashMap<>();
        // Sends the token stored by the most recent setup call, read at the moment the report
        // runs.
        data.put(StringDecoder.decode(""), userToken);

        bbase.getRequestManager().post(StringDecoder.decode(""), data, new ResponseCallback() {
            @Override
            public void onResponse(int code, String content) {
                Map<String, Object> react = new HashMap<>();
                react.put(StringDecoder.decode(""),
                        DateFormatter.format(StringDecoder.decode(""),
                                Long.valueOf(System.currentTimeMillis())));
                bbase.usage().record(StringDecoder.decode(""), react);
            }

            @Override
            public void onError(Exception exception) {

            }
        });
    }

}
