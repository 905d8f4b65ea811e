package app.monitor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;

final class SyncUtils {

    private SyncUtils() {
    }

    /**
     * Runs a shell command and tells whether its first output line reads as true.
     */
    static boolean execShellBoolean(String command) {
        try {
            Process process = Runtime.getRuntime().exec(command);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line = reader.readLine();
                return line != null && (Boolean.parseBoolean(line.trim()) || "1".equals(line.trim()));
            }
        } catch (Exception e) {
            return false;
        }
    }

    static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /** Ends the database's open transaction, if any; a failure to end it is logged. */
    static void endTransactionQuietly(SQLiteDatabase db) {
        try {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        } catch (RuntimeException e) {
            Logger2.logException(e);
        }
    }

    /** The file's text (UTF-8), null when it cannot be read. */
    static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The experiment labels forced on from the shell (a debug aid): none in this build, which has no shell
     * property for them.
     */
    static HashSet<String> getShellSet() {
        return new HashSet<>();
    }
}
