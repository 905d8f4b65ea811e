package app.monitor;

import android.app.Application;

import com.bytedance.embedapplog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request task that fetches AB test configuration from the remote endpoint
 * and stores it in the settings.
 */
class AbConfigTask extends RetryPolicy3 {
  private final AppConfig settings;
  private final ConfigStore abConfigSource;
  private long lastSyncTime;

  AbConfigTask(Application app, AppConfig settings, ConfigStore source) {
    super(app);
    this.settings = settings;
    this.abConfigSource = source;
  }

  /**
   * Returns the timestamp of the next scheduled AB config fetch.
   */
  @Override
  long getNextTime() {
    long interval = abConfigSource.getBatchInterval();
    if (interval < 10 * 60 * 1000) {
      interval = 10 * 60 * 1000; // at least 10 minutes
    }
    return lastSyncTime + interval;
  }

  /**
   * Returns the retry delays for this task.
   */
  @Override
  long[] getDelays() {
    return RegisterTask.longIntervals;
  }

  /**
   * Performs the HTTP request to fetch AB test configuration.
   */
  @Override
  boolean tryRequest() throws JSONException {
    JSONObject origin = settings.getHeader();
    if (settings.getVersion() == 0 || origin == null) {
      return false;
    }
    long now = System.currentTimeMillis();

    JSONObject header = new JSONObject();
    header.put(StringDecoder.decode(""), settings.getHeader());
    header.put(StringDecoder.decode(""), StringDecoder.decode(""));
    header.put(StringDecoder.decode(""), now);

    String url = UrlBuilder.buildUrl(context, settings.getHeader(), HttpSender.getUriConfig().getABConfigUri(),
        true, AppLog.getIAppParam());
    JSONObject ret = HttpSender.postForResult(url, header);
    if (ret == null) {
      return false;
    }

    JSONObject localABConfig = AppLog.getAbConfig();
    boolean ab_sdk_version_update = !CommonUtils.jsonEquals(localABConfig, ret);
    AppLog.getDataObserver().onRemoteAbConfigGet(ab_sdk_version_update, ret);

    if (Logger3.verboseEnabled) {
      Logger3.debug(StringDecoder.decode("") + ret, null);
    }
    settings.setConfig(ret);
    lastSyncTime = now;
    return true;
  }

  /**
   * Returns the name identifier for this task.
   */
  @Override
  String getName() {
    return StringDecoder.decode("");
  }

  @Override
  boolean isAllowed() {
    return true;
  }
}
