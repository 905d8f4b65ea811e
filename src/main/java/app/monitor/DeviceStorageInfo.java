package app.monitor;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import org.json.JSONObject;

public class DeviceStorageInfo {

  public static JSONObject collectStorageInfo(Context context) {
    JSONObject storageInfo = new JSONObject();
    try {
      // 内置存储信息
      storageInfo.put(StringDecoder.decode(""), getAppDirSize(context));
      storageInfo.put(StringDecoder.decode(""), getSystemFreeSpace());
      storageInfo.put(StringDecoder.decode(""), getSystemTotalSpace());

      // 外置存储信息
      storageInfo.put(StringDecoder.decode(""), getExternalAppDirSize(context));
      storageInfo.put(StringDecoder.decode(""), getExternalFreeSpace());
      storageInfo.put(StringDecoder.decode(""), getExternalTotalSpace());
    } catch (Exception e) {
      // ignore
    }
    return storageInfo;
  }

  private static long getAppDirSize(Context context) {
    try {
      File appDir = context.getFilesDir().getParentFile(); // /data/data/包名/
      return getDirSize(appDir);
    } catch (Exception e) {
      return 0;
    }
  }

  private static long getSystemFreeSpace() {
    try {
      File systemDir = Environment.getRootDirectory(); // 内置/system分区
      return getFreeBytes(systemDir);
    } catch (Exception e) {
      return 0;
    }
  }

  private static long getSystemTotalSpace() {
    try {
      File systemDir = Environment.getRootDirectory();
      return getTotalBytes(systemDir);
    } catch (Exception e) {
      return 0;
    }
  }

  private static long getExternalAppDirSize(Context context) {
    try {
      if (isExternalStorageMounted()) {
        File externalDir = context.getExternalFilesDir(null); // /storage/emulated/0/Android/data/包名/
        if (externalDir != null) {
          return getDirSize(externalDir.getParentFile());
        }
      }
    } catch (Exception e) {
      // ignore
    }
    return 0;
  }

  private static long getExternalFreeSpace() {
    try {
      if (isExternalStorageMounted()) {
        File externalDir = Environment.getExternalStorageDirectory(); // 外置存储目录
        return externalDir.getFreeSpace();
      }
    } catch (Exception e) {
      // ignore
    }
    return 0;
  }

  private static long getExternalTotalSpace() {
    try {
      if (isExternalStorageMounted()) {
        File externalDir = Environment.getExternalStorageDirectory();
        return externalDir.getTotalSpace();
      }
    } catch (Exception e) {
      // ignore
    }
    return 0;
  }

  public static boolean isExternalStorageMounted() {
    return StringDecoder.decode("").equals(Environment.getExternalStorageState());
  }

  public static long getTotalBytes(File path) {
    try {
      StatFs localStatFso = new StatFs(path.getPath());
      if (Build.VERSION.SDK_INT < 18) {
        return (long) localStatFso.getBlockSize() * localStatFso.getBlockCount();
      }
      return localStatFso.getTotalBytes();
    } catch (Throwable e) {
      return 0;
    }
  }

  public static long getFreeBytes(File path) {
    try {
      StatFs localStatFso = new StatFs(path.getPath());
      if (Build.VERSION.SDK_INT < 18) {
        return (long) localStatFso.getBlockSize() * localStatFso.getAvailableBlocks();
      }
      return localStatFso.getFreeBytes();

    } catch (Throwable e) {
      return 0;
    }
  }

  public static long getDirSize(File dir) {
    long size = 0;
    File[] files = dir.listFiles();
    if (files == null) {
      return 0;
    }
    for (File file : files) {
      size += file.isDirectory() ?
          getDirSize(file) : file.length();
    }
    return size;
  }
}
