package app.monitor;

import java.io.BufferedReader;
import java.io.InputStreamReader;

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
}
