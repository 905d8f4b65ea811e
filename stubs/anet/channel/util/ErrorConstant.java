/* Stand-in for the awcn network SDK (not served by any registry): the SDK's negative result codes and their messages. */
package anet.channel.util;

public class ErrorConstant {
    public static final int ERROR_EXCEPTION = -101;
    public static final int ERROR_SOCKET_TIME_OUT = -400;
    public static final int ERROR_IO_EXCEPTION = -404;

    public static String getErrMsg(int code) {
        switch (code) {
            case -101: return "request failed";
            case -103: return "remote call failed";
            case -200: return "no network";
            case -201: return "request could not be made";
            case -202: return "request timed out";
            case -204: return "request cancelled";
            case -205: return "request forbidden in background";
            case -206: return "body length differs from the content length";
            case -400: return "socket timed out";
            case -404: return "connection failed";
            default: return "error " + code;
        }
    }
}
