/*
 * Helpers for addresses and HTTP. They rewrite a URL's protocol, append query parameters, open and
 * close an HttpURLConnection, take a path's file name, and fire a request on a new thread.
 */
package com.baidu.mobads.interfaces.utils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public interface IXAdURIUitls {
    String replaceURLWithSupportProtocol(String url);

    String addParameters(String url, Map<String, String> params);

    /**
     * Opening can fail with an IOException, which callers must handle.
     */
    HttpURLConnection getHttpURLConnection(URL url) throws java.io.IOException;

    void closeHttpURLConnection(HttpURLConnection connection);

    String getFileName(String path);

    void pintHttpInNewThread(String url);
}
