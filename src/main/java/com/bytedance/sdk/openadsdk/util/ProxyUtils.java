package com.bytedance.sdk.openadsdk.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.download2.ConfigFile;
import com.bytedance.sdk.openadsdk.download2.PreloadSettings;
import com.bytedance.sdk.openadsdk.cache.db.CacheEntry;
import com.bytedance.sdk.openadsdk.download2.net.HttpRange;
import com.bytedance.sdk.openadsdk.download2.net.HttpResponse2;
import com.bytedance.sdk.openadsdk.h.b.c;

import app.monitor.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ProxyUtils {
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());
  public static final Charset defaultCharset = Charset.forName(StringDecoder.decode(""));
  private static final ExecutorService backgroundExecutor = new ThreadPoolExecutor(0, 1,
          60L, TimeUnit.SECONDS,
          new LinkedBlockingQueue<Runnable>());

  public static void closeQuietly(Closeable close) {
    if (close != null) {
      try {
        close.close();
      } catch (Throwable t) {
        // do nothing
      }
    }
  }

  public static void closeQuietly(ServerSocket close) {
    if (close != null) {
      try {
        close.close();
      } catch (Throwable t) {
      }
    }
  }

  public static void closeQuietly(Socket close) {
    if (close != null) {
      try {
        close.close();
      } catch (Throwable t) {
      }
    }
  }

  public static void syncAndClose(RandomAccessFile file) {
    if (file != null) {
      try {
        file.getFD().sync();
        file.close();
      } catch (Throwable t) {
        // do nothing
      }
    }
  }

  public static boolean isValidUrl(String url) {
    return url != null && (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode("")));
  }

  public static int parseIntSafe(String str) {
    return parseIntOrDefault(str, 0);
  }

  public static int parseIntOrDefault(String str, int defValue) {
    if (TextUtils.isEmpty(str)) {
      return defValue;
    }
    try {
      return Integer.parseInt(str);
    } catch (NumberFormatException e) {
    }
    return defValue;
  }

  public static String buildLocalResponseHeader(HttpResponse2 response, int pos) {
    if (response == null || !response.isSuccessful()) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    sb.append(response.getProtocol().toUpperCase()).append(' ')
            .append(response.getStatusCode()).append(' ')
            .append(response.getReasonPhrase())
            .append("\r\n");
    if (PreloadSettings.DEBUG) {
      Log.i(StringDecoder.decode(""), response.getProtocol().toUpperCase() + " " + response.getStatusCode() + " " + response.getReasonPhrase());
    }
    List<ConfigFile.Pair2> headers = filterHeaders(response.getHeaders());
    boolean appendExtraHeader = true;
    if (headers != null) {
      for (int i = 0, size = headers.size(); i < size; i++) {
        ConfigFile.Pair2 pair = headers.get(i);
        if (pair == null) {
          continue;
        }
        String name = pair.name;
        String value = pair.value;
        sb.append(name).append(StringDecoder.decode("")).append(value).append("\r\n");
        if (StringDecoder.decode("").equalsIgnoreCase(name) || (StringDecoder.decode("").equalsIgnoreCase(name) && StringDecoder.decode("").equalsIgnoreCase(value))) {
          appendExtraHeader = false;
        }
      }
    }
    if (appendExtraHeader) {
      int totalLength = getTotalLength(response);
      if (totalLength > 0) {
        sb.append(StringDecoder.decode("")).append(Math.max(pos, 0)).append(StringDecoder.decode("")).append(totalLength - 1).append(StringDecoder.decode("")).append(totalLength).append("\r\n");
      }
    }
    sb.append(StringDecoder.decode("")).append("\r\n").append("\r\n");
    String header = sb.toString();
    if (PreloadSettings.DEBUG) {
      Log.i(StringDecoder.decode(""), header);
    }
    return header;
  }

  public static String buildRangeHeaderValue(int rangeStart, int rangeEnd) {
    String value = formatRange(rangeStart, rangeEnd);
    return value == null ? null : StringDecoder.decode("") + value;
  }

  public static String formatRange(int start, int end) {
    if (start >= 0 && end > 0) {
      return start + StringDecoder.decode("") + end;
    }
    if (start > 0) {
      return start + StringDecoder.decode("");
    }
    if (start < 0 && end > 0) {
      return StringDecoder.decode("") + end;
    }
    return null;
  }

  /**
   * 过滤掉无效的URL
   */
  public static List<String> filterValidUrls(String... urls) {
    if (urls == null || urls.length == 0) {
      return null;
    }
    List<String> url = new ArrayList<>(urls.length);
    for (String u : urls) {
      if (isValidUrl(u)) {
        url.add(u);
      }
    }
    return url.isEmpty() ? null : url;
  }

  public static String buildLocalResponseHeader(CacheEntry cacheEntry, int pos) {
    StringBuilder sb = new StringBuilder();
    if (pos <= 0) {
      sb.append(StringDecoder.decode("")).append("\r\n");
    } else {
      sb.append(StringDecoder.decode("")).append("\r\n");
    }
    sb.append(StringDecoder.decode("")).append("\r\n");
    sb.append(StringDecoder.decode("")).append(cacheEntry.contentType).append("\r\n");
    if (pos <= 0) {
      sb.append(StringDecoder.decode("")).append(cacheEntry.contentLength).append("\r\n");
    } else {
      sb.append(StringDecoder.decode("")).append(pos).append(StringDecoder.decode("")).append(cacheEntry.contentLength - 1).append(StringDecoder.decode("")).append(cacheEntry.contentLength).append("\r\n");
      sb.append(StringDecoder.decode("")).append(cacheEntry.contentLength - pos).append("\r\n");
    }
    sb.append(StringDecoder.decode("")).append("\r\n").append("\r\n");
    String header = sb.toString();
    if (PreloadSettings.DEBUG) {
      Log.i(StringDecoder.decode(""), header);
    }
    return header;
  }

  public static int getCpuCount() {
    int sdkInt = Build.VERSION.SDK_INT;
    int count = 1;
    if (sdkInt >= 17) {
      return Math.max(Runtime.getRuntime().availableProcessors(), 1);
    }
    try {
      File dir = new File(StringDecoder.decode(""));
      if (dir.exists()) {
        // Count the entries whose names match the pattern
        File[] files = dir.listFiles(new FilenameFilter() {
          private Pattern pattern = Pattern.compile(StringDecoder.decode(""));

          @Override
          public boolean accept(File file, String name) {
            return pattern.matcher(name).matches();
          }
        });
        if (files != null) {
          count = Math.max(files.length, 1);
        }
      }
    } catch (Throwable t) {
    }
    return count;
  }

  public static int getTotalLength(HttpResponse2 response) {
    if (response == null) {
      return -1;
    }
    if (response.getStatusCode() == 200) {
      return parseIntOrDefault(response.getHeader(StringDecoder.decode(""), null), -1);
    }
    if (response.getStatusCode() == 206) {
      String headerValue = response.getHeader(StringDecoder.decode(""), null);
      if (!TextUtils.isEmpty(headerValue)) {
        int i = headerValue.lastIndexOf(StringDecoder.decode(""));
        if (i >= 0 && i < headerValue.length() - 1) {
          return parseIntOrDefault(headerValue.substring(i + 1), -1);
        }
      }
    }
    return -1;
  }

  public static String validateResponse(HttpResponse2 response, boolean requireHeader, boolean validateBody) {
    if (response == null) {
      if (PreloadSettings.DEBUG) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
      }
      return StringDecoder.decode("");
    } else if (!response.isSuccessful()) {
      if (PreloadSettings.DEBUG) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + response.getStatusCode());
      }
      return StringDecoder.decode("") + response.getStatusCode();
    } else {
      String contentType = response.getHeader(StringDecoder.decode(""), null);
      if (!isSupportedContentType(contentType)) {
        if (PreloadSettings.DEBUG) {
          Log.e(StringDecoder.decode(""), StringDecoder.decode("") + contentType);
        }
        return StringDecoder.decode("") + contentType;
      }
      int totalLength = getTotalLength(response);
      if (totalLength <= 0) {
        if (PreloadSettings.DEBUG) {
          Log.e(StringDecoder.decode(""), StringDecoder.decode("") + totalLength);
        }
        return StringDecoder.decode("") + totalLength;
      }
      if (requireHeader) {
        String headerValue = response.getHeader(StringDecoder.decode(""), null);
        if (headerValue == null || !headerValue.contains(StringDecoder.decode(""))) {
          if (PreloadSettings.DEBUG) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + headerValue);
          }
          return StringDecoder.decode("") + headerValue;
        }
      }
      if (validateBody && response.getBody() == null) {
        if (PreloadSettings.DEBUG) {
          Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return StringDecoder.decode("");
      }
      return null;
    }
  }

  public static boolean isSupportedContentType(String contentType) {
    return contentType != null && (contentType.startsWith(StringDecoder.decode("")) || StringDecoder.decode("").equals(contentType) || StringDecoder.decode("").equals(contentType));
  }

  public static boolean isMainThread() {
    return Thread.currentThread() == Looper.getMainLooper().getThread();
  }

  public static void executeAsync(Runnable runnable) {
    if (runnable != null) {
      if (isMainThread()) {
        backgroundExecutor.execute(runnable);
        if (PreloadSettings.DEBUG) {
          Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
      } else {
        runnable.run();
        if (PreloadSettings.DEBUG) {
          Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
      }
    }
  }

  public static void runOnMainThread(Runnable runnable) {
    if (runnable != null) {
      if (isMainThread()) {
        runnable.run();
      } else {
        mainHandler.post(runnable);
      }
    }
  }

  public static List<ConfigFile.Pair2> filterHeaders(List<ConfigFile.Pair2> headers) {
    if (headers == null || headers.size() == 0) {
      return null;
    }
    if (PreloadSettings.DEBUG) {
      for (int i = 0, size = headers.size(); i < size; i++) {
        ConfigFile.Pair2 p = headers.get(i);
        if (p != null) {
          Log.i(StringDecoder.decode(""), p.name + StringDecoder.decode("") + p.value);
        }
      }
    }
    List<ConfigFile.Pair2> removed = new ArrayList<>();
    for (ConfigFile.Pair2 pair : headers) {
      if (StringDecoder.decode("").equals(pair.name)
              || StringDecoder.decode("").equals(pair.name)
              || StringDecoder.decode("").equals(pair.name)
              || StringDecoder.decode("").equals(pair.name)
      ) {
        removed.add(pair);
      }
    }
    headers.removeAll(removed);

    if (PreloadSettings.DEBUG) {
      for (int i = 0, size = headers.size(); i < size; i++) {
        ConfigFile.Pair2 p = headers.get(i);
        if (p != null) {
          Log.i(StringDecoder.decode(""), p.name + StringDecoder.decode("") + p.value);
        }
      }
    }
    return headers;
  }

  public static List<ConfigFile.Pair2> toHeaderList(Map<String, String> headers) {
    if (headers == null || headers.isEmpty()) {
      return null;
    }
    try {
      Set<Map.Entry<String, String>> entries = headers.entrySet();
      List<ConfigFile.Pair2> headerList = new ArrayList<>();
      for (Map.Entry<String, String> entry : entries) {
        headerList.add(new ConfigFile.Pair2(entry.getKey(), entry.getValue()));
      }
      return headerList;
    } catch (Throwable t) {
      t.printStackTrace();
    }
    return null;
  }

  public static CacheEntry getOrCreateCache(HttpResponse2 response, c cache, String uri, int type) {
    CacheEntry cacheEntry = cache.a(uri, type);
    if (cacheEntry == null) {
      int length = getTotalLength(response);
      String contentType = response.getHeader(StringDecoder.decode(""), null);
      if (length > 0 && !TextUtils.isEmpty(contentType)) {
        String rangeUrl = "", rangeHeaders = "";
        HttpRange range = response.getRange();
        if (range != null) {
          rangeUrl = range.url;
          rangeHeaders = mapToString(range.headers);
        }
        String responseHeaders = headersToString(response.getHeaders());
        String extra = "";
        try {
          JSONObject o = new JSONObject();
          o.put(StringDecoder.decode(""), rangeUrl);
          o.put(StringDecoder.decode(""), rangeHeaders);
          o.put(StringDecoder.decode(""), responseHeaders);
          extra = o.toString();
        } catch (Throwable t) {
        }
        cacheEntry = new CacheEntry(uri, contentType, length, type, extra);
        cache.a(cacheEntry);
      }
    }
    return cacheEntry;
  }

  public static String headersToString(List<ConfigFile.Pair2> headers) {
    if (headers == null || headers.size() == 0) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0, size = headers.size(); i < size; i++) {
      ConfigFile.Pair2 p = headers.get(i);
      if (p != null) {
        sb.append(p.name).append(StringDecoder.decode("")).append(p.value).append("\r\n");
      }
    }
    return sb.toString();
  }

  public static String mapToString(Map<String, String> map) {
    if (map == null || map.size() == 0) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, String> entry : map.entrySet()) {
      sb.append(entry.getKey()).append(StringDecoder.decode("")).append(entry.getValue()).append("\r\n");
    }
    return sb.toString();
  }
}
