/*
 * Holds everything a request needs: URL, method, headers, query parameters, body, timeouts,
 * priority and the auto-close flag. The getters return read-only live views of the header and
 * query maps. getUrlWithParas merges the queries into the URL. The map-based constructor
 * form-encodes its parameters into a POST body.
 */
package com.qq.e.comm.net.rr;

import android.net.Uri;

import com.qq.e.comm.util.StringUtil;

import app.monitor.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractRequest implements Request {

	private String url;
	private Map<String, String> headers;
	/**
	 * A live read-only view, so later addHeader calls show up through getHeaders while callers
	 * cannot change the map.
	 */
	private Map<String, String> unmodifiableHeaders;
	/** key:query value:value */
	private Map<String, String> querys;
	private Map<String, String> unmodifiableQuerys;
	private Method method;
	private byte[] postData;
	private int priority;
	/**
	 * 0 means unset, and NetworkClientImpl then falls back to 30 seconds; the same holds for
	 * socketTimeOut.
	 */
	private int connectionTimeOut;
	private int socketTimeOut;
	/**
	 * Defaults to true, which makes the client disconnect the Response right after the callback.
	 */
	private boolean autoClose = true;

	public AbstractRequest(String url, Method method, byte[] data) {
		this.headers = new HashMap<String, String>();

		this.querys = new HashMap<String, String>();
		this.unmodifiableHeaders = Collections
				.unmodifiableMap(this.headers);
		this.unmodifiableQuerys = Collections.unmodifiableMap(this.querys);
		this.url = url;
		this.method = method;
		// Cloned so that later changes to the caller's array do not change the body.
		this.postData = data == null ? null : data.clone();
	}

	public AbstractRequest(String url, Map<String, String> params,
			Method method) {
		this.headers = new HashMap<String, String>();

		this.querys = new HashMap<String, String>();
		this.unmodifiableHeaders = Collections
				.unmodifiableMap(this.headers);
		this.unmodifiableQuerys = Collections.unmodifiableMap(this.querys);
		this.url = url;
		this.method = method;
		// Only POST turns params into a body; for any other method the params are ignored. For
		// POST, params must not be null.
		if (Method.POST == method) {
			StringBuilder sb = new StringBuilder();
			try {
				// Each key and value is URL-encoded and joined in the iteration order of the
				// caller's map.
				for (Map.Entry<String, String> param : params.entrySet()) {
					String key = URLEncoder.encode(param.getKey(), StringDecoder.decode(""));
					String value = URLEncoder.encode(param.getValue(), StringDecoder.decode(""));
					if (sb.length() > 0) {
						sb.append(StringDecoder.decode(""));
					}
					sb.append(key);
					sb.append(StringDecoder.decode(""));
					sb.append(value);
				}
				// With empty params, postData stays null and no header is added.
				if (sb.length() > 0) {
					this.postData = sb.toString().getBytes(StringDecoder.decode(""));
					this.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));// 添加Header
				}
			} catch (UnsupportedEncodingException e) {
				// An unsupported charset becomes an unchecked exception, so constructors declare
				// nothing.
				throw new IllegalArgumentException(e);
			}
		}
	}

	@Override
	public void addHeader(String key, String value) {
		// Pairs with a null or empty key or value are silently dropped; a repeated key replaces
		// the earlier value.
		if (!StringUtil.isEmpty(key) && !StringUtil.isEmpty(value))
			this.headers.put(key, value);
	}

	@Override
	public void addQuery(String key, String value) {
		// Unlike addHeader this does no checks, so null or empty entries pass through to
		// getUrlWithParas.
		this.querys.put(key, value);
	}

	@Override
	public int getConnectionTimeOut() {
		return connectionTimeOut;
	}

	@Override
	public Map<String, String> getHeaders() {
		return unmodifiableHeaders;
	}

	@Override
	public Method getMethod() {
		return method;
	}

	@Override
	public byte[] getPostData() throws Exception {
		return postData;
	}

	@Override
	public int getPriority() {
		return priority;
	}

	@Override
	public Map<String, String> getQuerys() {
		return unmodifiableQuerys;
	}

	@Override
	public int getSocketTimeOut() {
		return socketTimeOut;
	}

	@Override
	public String getUrl() {
		return this.url;
	}

	@Override
	public String getUrlWithParas() {
		if (getQuerys().isEmpty()) { // 如果为空
			return getUrl();
		}
		Uri.Builder sb = Uri.parse(getUrl()).buildUpon();
		for (Map.Entry<String, String> entry : getQuerys().entrySet()) {
			sb.appendQueryParameter(entry.getKey(), entry.getValue());
		}
		return sb.build().toString();
	}

	@Override
	public boolean isAutoClose() {
		return autoClose;
	}

	public void setAutoClose(boolean autoClose) {
		this.autoClose = autoClose;
	}

	@Override
	public void setConnectionTimeOut(int milliseconds) {
		this.connectionTimeOut = milliseconds;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	@Override
	public void setSocketTimeOut(int milliseconds) {
		this.socketTimeOut = milliseconds;
	}

}
