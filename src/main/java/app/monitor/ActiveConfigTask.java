package app.monitor;

import android.content.Context;

import com.bytedance.embedapplog.AppLog;

import org.json.JSONObject;

/**
 * A request task that activates the device configuration.
 * This task sends an activation request to the remote server
 * and marks itself as active once the request has succeeded.
 */
class ActiveConfigTask extends RetryPolicy3 {
  private final AppConfig settings;
  private boolean active;

  ActiveConfigTask(Context context, AppConfig settings) {
    super(context);
    this.settings = settings;
  }

  /**
   * Returns the next scheduled time for this task.
   * If the task is active, returns MAX_VALUE to effectively disable rescheduling.
   */
  @Override
  long getNextTime() {
    return active ? Long.MAX_VALUE : 0;
  }

  /**
   * Returns the retry delays for this task.
   */
  @Override
  long[] getDelays() {
    return RegisterTask.mediumIntervals;
  }

  /**
   * Attempts to activate the configuration with the remote server.
   */
  @Override
  boolean tryRequest() {

    if (settings.getVersion() != 0) {
      // build request
      JSONObject body = settings.getHeader();

      if (body != null) {
        // build url
        String url = UrlBuilder.buildUrl(context, settings.getHeader(),
            HttpSender.getUriConfig().getActiveUri(), true, AppLog.getIAppParam());
        // post
        active = HttpSender.sendAndVerify(url, body);
      } else {
        Logger3.logThrowable(null);
      }
    }
    return active;
  }

  /**
   * Returns the name identifier for this task.
   */
  @Override
  String getName() {
    return StringDecoder.decode("VlM=");
  }

  @Override
  boolean isAllowed() {
    return true;
  }
}
