package app.monitor;

import android.util.Log;

import com.daltedex.ezalter.EzalterClient;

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


    private static String tag = StringDecoder.decode("");

    private static int logLevel = SyncUtils.execShellBoolean(StringDecoder.decode("")) ? Log.VERBOSE : Log.ERROR;

    static void verbose(String subtag, String msg, Object... args) {
        if (logLevel <= Log.VERBOSE) {
            Log.v(tag, formatMessage(subtag, msg, args));
        }
    }

    public static void debug(String subtag, String msg, Object... args) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, formatMessage(subtag, msg, args));
        }
    }

    public static void info(String subtag, String msg, Object... args) {
        if (logLevel <= Log.INFO) {
            Log.i(tag, formatMessage(subtag, msg, args));
        }
    }

    public static void warn(String subtag, String msg, Object... args) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, formatMessage(subtag, msg, args));
        }
    }

    public static void error(String subtag, String msg, Object... args) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, formatMessage(subtag, msg, args));
        }
    }

    public static void logException(Exception e) {
        if (e == null) {
            return;
        }
        error(StringDecoder.decode(""), e.getMessage());
        if (EzalterClient.ccc) {
            e.printStackTrace();
        }
    }

    private static String formatMessage(String subtag, String msg, Object... args) {
        if (args != null && args.length > 0) {
            try {
                msg = String.format(msg, args);
            } catch (Exception e) {
                logException(e);
            }
        }
        return subtag + StringDecoder.decode("") + msg;
    }
}
