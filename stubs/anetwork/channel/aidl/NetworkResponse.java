/* Stand-in for the awcn network SDK (not served by any registry): the whole answer of a synchronous request. */
package anetwork.channel.aidl;

import anet.channel.statist.RequestStatistic;

import java.util.List;
import java.util.Map;

public class NetworkResponse {
    private int statusCode;
    private String desc;
    private byte[] bytedata;
    private Map<String, List<String>> headers;
    private RequestStatistic statistic;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public byte[] getBytedata() {
        return bytedata;
    }

    public void setBytedata(byte[] bytedata) {
        this.bytedata = bytedata;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public RequestStatistic getStatistic() {
        return statistic;
    }

    public void setStatistic(RequestStatistic statistic) {
        this.statistic = statistic;
    }
}
