/*
 * Describes one HTTP call: its URL and query parameters, method, headers, timeouts in
 * milliseconds, optional body and priority. initResponse lets each kind of request decide how its
 * reply is read.
 */
package com.qq.e.comm.net.rr;

import java.net.HttpURLConnection;
import java.util.Map;

public interface Request {
    void addHeader(String key, String value);

    void addQuery(String key, String value);

    int getConnectionTimeOut();

    void setConnectionTimeOut(int milliseconds);

    int getSocketTimeOut();

    void setSocketTimeOut(int milliseconds);

    Map<String, String> getHeaders();

    Map<String, String> getQuerys();

    Method getMethod();

    byte[] getPostData() throws Exception;

    int getPriority();

    String getUrl();

    String getUrlWithParas();

    boolean isAutoClose();

    /** The response of this kind of request over the answered connection. */
    Response initResponse(HttpURLConnection connection);

    enum Method {
        GET, POST
    }
}
