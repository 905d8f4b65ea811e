/*
 * Runs HTTP requests for Request objects on a shared pool of worker threads and hands back either
 * a Future or a NetworkCallBack notification. Each submit wraps the request in a TaskCallable
 * inside a NetFutureTask, so the pool's PriorityBlockingQueue can order waiting tasks by Priority.
 * On a worker thread, TaskCallable sets headers and timeouts, writes any POST body, and lets
 * followRedirect connect and follow up to three redirects. The Request then builds the Response
 * from the final connection. The single instance owns the pool and its queue.
 */
package com.qq.e.comm.net;

import app.monitor.StringDecoder;

import com.qq.e.comm.net.rr.Request;
import com.qq.e.comm.net.rr.Response;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 基于Java的BIO的网络访问实现
 */
public class NetworkClientImpl implements NetworkClient {

  /**
   * The initial capacity of 15 is not a limit, because the queue grows without bound. Its head is
   * the task whose compareTo is smallest. A task only waits here when all core threads are busy;
   * otherwise execute starts it at once.
   */
  private PriorityBlockingQueue<Runnable> taskQueue = new PriorityBlockingQueue<Runnable>(15);
  /**
   * The unbounded queue never refuses an offer, so the pool stays at its 5 core threads and the
   * maximum of 10 with the 180 s idle timeout never comes into play.
   */
  private final ExecutorService executor = new ThreadPoolExecutor(5, 10, 180L, TimeUnit.SECONDS,
      taskQueue);
  /**
   * Created eagerly when the class loads; getInstance is the only way in because the constructor
   * is private.
   */
  private static final NetworkClient instance = new NetworkClientImpl();

  /**
   * Gives FutureTask an ordering, so every Runnable this class puts on the priority queue is
   * comparable.
   */
  class NetFutureTask<T> extends FutureTask<T> implements Comparable<NetFutureTask<T>> {

    private final Priority priority;

    public NetFutureTask(Callable<T> callable, Priority priority) {
      super(callable);
      this.priority = priority;
    }

    @Override
    public int compareTo(NetFutureTask<T> another) {
      int v;
      if (another == null) {
        v = 1;
      } else {
        // A smaller value sorts first: with values 1 and 3 the result is -2, so the value-1 task
        // leaves the queue before the value-3 task.
        v = this.priority.value() - another.priority.value();
      }
      return v;
    }

  }

  private NetworkClientImpl() {

  }

  public static NetworkClient getInstance() {
    return instance;
  }

  /**
   * Does one request on the calling pool thread. With a callback it reports the outcome there;
   * without one it rethrows failures so Future.get reports them.
   */
  static class TaskCallable implements Callable<Response> {

    private Request request;
    private NetworkCallBack callBack;

    public TaskCallable(Request request) {
      this(request, null);
    }

    public TaskCallable(Request request, NetworkCallBack callBack) {
      this.request = request;
      this.callBack = callBack;
    }

    /**
     * Headers come from the read-only view of the request, plus one fixed header that is built
     * from a system property.
     */
    private void configureConnection(HttpURLConnection connection) {
      for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
        connection.setRequestProperty(entry.getKey(), entry.getValue());
      }
      connection.setRequestProperty(StringDecoder.decode(""),
          StringDecoder.decode("")
              + System.getProperty(StringDecoder.decode("")) + StringDecoder
              .decode(""));
      // A timeout of 0 or less means unset, so 30000 ms is used. For example, a connection timeout
      // of 0 and a socket timeout of 5000 give 30000 ms to connect and 5000 ms to read.
      if (request.getConnectionTimeOut() > 0) {
        connection.setConnectTimeout(request.getConnectionTimeOut());
      } else {
        connection.setConnectTimeout(30 * 1000);
      }
      if (request.getSocketTimeOut() > 0) {
        connection.setReadTimeout(request.getSocketTimeOut());
      } else {
        connection.setReadTimeout(30 * 1000);
      }
    }

    @Override
    public Response call() throws Exception {
      Response response = null;
      Exception ex = null;
      try {
        URL u = new URL(request.getUrlWithParas());
        HttpURLConnection connection = (HttpURLConnection) u.openConnection();
        configureConnection(connection);
        switch (request.getMethod()) {
          case POST:
            connection.setDoOutput(true);
            // A chunk length of 0 picks the default chunk size, so the body streams out without a
            // Content-Length.
            connection.setChunkedStreamingMode(0);
            byte[] postData = request.getPostData();
            // With a null or empty body nothing is written, but output stays enabled.
            if (postData != null && postData.length > 0) {
              OutputStream out = new BufferedOutputStream(connection.getOutputStream());
              out.write(postData);
              out.flush();
              out.close();
            }
            break;
          default:
            break;
        }
        // The body has to be written before this point, because followRedirect calls connect and
        // getResponseCode.
        HttpURLConnection redirect = NetworkClientImpl.followRedirect(connection);
        response = request.initResponse(redirect);

      } catch (Exception e) {
        ex = e;
      }
      // The callback runs before auto-close, so it must read the content synchronously. With
      // autoClose on, the Response returned through the Future is already disconnected.
      if (ex == null) {// 执行成功
        if (callBack != null) {
          callBack.onResponse(request, response);
        }
        if (request.isAutoClose()) {
          response.close();
        }
      } else if (callBack != null) {// 执行异常
        GDTLogger.w(StringDecoder.decode(""), ex);
        callBack.onException(ex);
        if (response != null) {
          response.close();
        }
      } else {// 返回response时异常
        // Without a callback, the exception propagates and Future.get wraps it in an
        // ExecutionException.
        throw ex;
      }
      return response;
    }

  }

  @Override
  public Future<Response> submit(Request request) {
    return submit(request, Priority.Mid);
  }

  @Override
  public void submit(Request request, NetworkCallBack callBack) {
    submit(request, Priority.Mid, callBack);
  }

  @Override
  public Future<Response> submit(Request request, Priority priority) {
    // The returned Future is the same task object that was queued, so cancelling it removes or
    // interrupts that task.
    NetFutureTask<Response> task = new NetFutureTask<Response>(new TaskCallable(request), priority);
    executor.execute(task);
    GDTLogger.d(StringDecoder.decode("") + taskQueue.size());
    return task;
  }

  @Override
  public void submit(Request request, Priority priority, NetworkCallBack callBack) {
    submit(request, priority, callBack, executor);
  }

  @Override
  public void submit(Request request, Priority priority, NetworkCallBack callBack,
      Executor executor) {
    // A null executor drops the request after logging, and the callback is never called.
    if (executor == null) {
      GDTLogger.e(StringDecoder.decode(""));
      return;
    }
    // Ordering by priority only holds if the given executor uses a priority queue. The logged size
    // is always that of this class's own queue.
    NetFutureTask<Response> task = new NetFutureTask<Response>(new TaskCallable(request, callBack),
        priority);
    executor.execute(task);
    GDTLogger.d(StringDecoder.decode("") + taskQueue.size());
  }

  /**
   * Follows 301, 302 and 303 answers to the URL in a response header. Each new connection keeps
   * only the timeouts; the request headers, method and body are not sent again.
   */
  public static HttpURLConnection followRedirect(HttpURLConnection connection) throws IOException {
    if (connection == null) {
      return null;
    }
    int redirectCount = 0;
    int connectionTimeout = connection.getConnectTimeout();
    int readTimeout = connection.getReadTimeout();
    // There are at most three connects. For example, 302, 302, 200 leaves the count at 2 and
    // returns the third connection, while 302, 302, 302 takes the count to 3.
    while (redirectCount < 3) {
      connection.connect();
      int serverResponseCode = connection.getResponseCode();
      if ((serverResponseCode == HttpURLConnection.HTTP_MOVED_TEMP // 302
          || serverResponseCode == HttpURLConnection.HTTP_MOVED_PERM // 301
          || serverResponseCode == HttpURLConnection.HTTP_SEE_OTHER)) { // 303
        String newUrl = connection.getHeaderField(StringDecoder.decode(""));
        connection.disconnect();
        connection = (HttpURLConnection) new URL(newUrl).openConnection();
        connection.setConnectTimeout(connectionTimeout);
        connection.setReadTimeout(readTimeout);
      } else {
        break;
      }
      redirectCount++;
    }
    // Reaching 3 means the last answer was still a redirect, so the request fails rather than
    // returning it.
    if (redirectCount == 3) {
      throw new IOException(StringDecoder.decode("") + 3 + " " + connection.getURL());
    }
    return connection;
  }

}
