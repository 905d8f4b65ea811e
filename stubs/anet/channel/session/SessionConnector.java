/* Stand-in for the awcn network SDK (not served by any registry): connects to a request's address and asks for its
 * response code, without reading the body. */
package anet.channel.session;

import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ErrorConstant;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

public class SessionConnector {
    public static class ConnectResult {
        /** The HTTP response code, or a negative error code. */
        public final int code;

        ConnectResult(int code) {
            this.code = code;
        }
    }

    public static ConnectResult connect(Request request, RequestStatistic statistic) {
        HttpURLConnection conn = null;
        try {
            conn = b.open(request);
            int code = conn.getResponseCode();
            if (statistic != null) {
                statistic.statusCode = code;
            }
            return new ConnectResult(code);
        } catch (SocketTimeoutException e) {
            return new ConnectResult(ErrorConstant.ERROR_SOCKET_TIME_OUT);
        } catch (Exception e) {
            return new ConnectResult(ErrorConstant.ERROR_IO_EXCEPTION);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
