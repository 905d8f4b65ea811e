package app.monitor;

import android.content.Context;
import android.os.Environment;

/** The log files' storage: whether external storage can be written. */
public final class StorageDirs {
	private StorageDirs() {
	}

	public static boolean isAvailable(Context context) {
		return context != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
