package app.monitor;

import android.content.Context;

import java.io.File;

public class StoragePaths {
    public StoragePaths() {
    }

    public static File getPrimaryFile(Context context) {
        return new File(getBaseDir(context), StringDecoder.decode(""));
    }

    public static File getBackupFile(Context context) {
        return new File(getBaseDir(context), StringDecoder.decode(""));
    }

    public static String generateName() {
        return String.format(StringDecoder.decode(""), String.valueOf(System.nanoTime()));
    }

    public static String generateId() {
        return String.format(StringDecoder.decode(""), String.valueOf(System.nanoTime()));
    }

    private static String getBaseDir(Context context) {
        try {
            String dir = null;
            if (context.getFilesDir() != null) {
                dir = context.getFilesDir().getPath();
            } else {
                File filesDir = context.getDir(StringDecoder.decode("") + context.getPackageName() + StringDecoder.decode(""), 0);
                if (filesDir != null) {
                    dir = filesDir.getPath();
                }
            }

            if (dir != null) {
                return dir;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return StringDecoder.decode("");
    }
}
