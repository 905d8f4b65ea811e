package com.baidu.mobads.openad.request;

import android.net.Uri;

/** One request of the SDK: its address (plus the query of a Uri builder), its kind and how it is sent. */
public class AdEventInfo {
    public String url;
    public String postBody;
    public int type;
    public int sendType;
    private Uri.Builder uriBuilder;
    private int requestType;

    public AdEventInfo(String url, String postBody) {
        this.url = url;
        this.postBody = postBody;
    }

    public void setUriBuilder(Uri.Builder uriBuilder) {
        this.uriBuilder = uriBuilder;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestType() {
        return requestType;
    }

    /** The address with the builder's query appended. */
    public String getFullUrl() {
        if (uriBuilder == null) {
            return url;
        }
        String query = uriBuilder.build().getEncodedQuery();
        if (query == null || query.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
