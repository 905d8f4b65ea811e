/*
 * Wraps one HttpURLConnection and reads its status code once, at construction. The body can be
 * read as a raw stream, as bytes (only for 200), or as a string. close disconnects the connection.
 */
package com.qq.e.comm.net.rr;

import app.monitor.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class AbstractResponse implements Response {

  private final HttpURLConnection connection;
  private int statusCode = 0;

  /**
   * A null connection, or an IOException while reading the status, raises AssertionError. That is
   * an Error, so it passes through catch (Exception) blocks.
   */
  public AbstractResponse(HttpURLConnection connection) {
    if (connection == null) {
      throw new AssertionError(StringDecoder.decode(""));
    }
    this.connection = connection;
    try {
      this.statusCode = this.connection.getResponseCode();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public void close() throws IllegalStateException, IOException {
    this.connection.disconnect();
  }

  @Override
  public byte[] getBytesContent() throws IllegalStateException, IOException {
    // Only 200 counts; other 2xx codes such as 204 give null.
    if (HttpURLConnection.HTTP_OK == getStatusCode()) {
      InputStream stream = getStreamContent();
      ByteArrayOutputStream bao = new ByteArrayOutputStream();
      final int BUFFER_LEN = 1024;
      byte[] buffer = new byte[BUFFER_LEN];
      // Reads 1024-byte chunks until read returns 0 or less, then closes the stream.
      for (int len; (len = stream.read(buffer)) > 0; ) {
        bao.write(buffer, 0, len);
      }
      stream.close();
      return bao.toByteArray();
    } else {
      return null;
    }

  }

  @Override
  public int getStatusCode() {
    return this.statusCode;
  }

  @Override
  public InputStream getStreamContent() throws IllegalStateException, IOException {
    return this.connection.getInputStream();
  }

  @Override
  public String getStringContent() throws IOException {
    return getStringContent(StringDecoder.decode(""));
  }

  @Override
  public String getStringContent(String defaultCharset) throws IOException {
    byte[] content = getBytesContent();
    if (content == null) {
      return null;
    }
    if (content.length == 0) {
      return "";
    }

    String charset = null;
    // 获取编码失败时使用默认编码
    try {
      // Any failure to read the encoding is ignored, and defaultCharset is used. An unknown name
      // makes the String constructor throw UnsupportedEncodingException.
      charset = this.connection.getContentEncoding();
    } catch (Throwable e) {
    }
    charset = charset != null ? charset : defaultCharset;
    String stringContent = new String(content, charset);
    return stringContent;
  }

}
