/* Stand-in for the awcn network SDK (not served by any registry): a request that ended in an error. */
package anet.channel.statist;

public class ExceptionStatistic extends StatObject {
    public final int resultCode;
    public final String resultMsg;
    public String host;
    public String url;
    public String type;
    public RequestStatistic statistic;
    public Throwable exception;

    public ExceptionStatistic(int code, String msg, RequestStatistic rs, Throwable e) {
        resultCode = code;
        resultMsg = msg;
        statistic = rs;
        exception = e;
        if (rs != null) {
            host = rs.host;
            url = rs.url;
        }
    }

    public ExceptionStatistic(int code, String msg, String type) {
        resultCode = code;
        resultMsg = msg;
        this.type = type;
    }

    @Override
    public String toString() {
        return "ExceptionStatistic{code=" + resultCode + ", url=" + url + "}";
    }
}
