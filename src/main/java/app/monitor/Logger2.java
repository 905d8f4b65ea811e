package app.monitor;

import android.util.Log;

public final class Logger2 {

  public static void info(String msg) {
    if (AppContext.getConfig().isEnabled()) {
      Log.i(StringDecoder.decode(""), msg);
    }
  }

  public static void error(Throwable throwable) {
    if (AppContext.getConfig().isEnabled()) {
      Log.e(StringDecoder.decode(""), StringDecoder.decode(""), throwable);
    }
  }

  public static void warn(Throwable throwable) {
    if (AppContext.getConfig().isEnabled()) {
      Log.w(StringDecoder.decode(""), StringDecoder.decode(""), throwable);
    }
  }
}
