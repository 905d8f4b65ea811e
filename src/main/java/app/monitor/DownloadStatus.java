package app.monitor;

/**
 * Groups integer download states; negative values are non-success states, and some codes belong to
 * several groups.
 */
public class DownloadStatus {
    public static boolean isFailedStatus(int status) {
        // Any negative value except -2 and -5 counts as failed.
        return status < 0 && status != -2 && status != -5;
    }

    public static boolean isStopStatus(int status) {
        return status == -1 || status == -7;
    }

    public static boolean isInterruptedStatus(int status) {
        return status == -1 || status == -2 ||
            status == -7 || status == -4 || status == -5;
    }

    public static boolean needsRetry(int status) {
        return status == 2 || status == -3 ||
            status == -1 || status == -4 || status == -2;
    }

    public static boolean isSuccessStatus(int status) {
        // Any positive value except 7 and 8 counts as success.
        return status > 0 && status != 7 && status != 8;
    }

    public static boolean isWaitingStatus(int status) {
        return status == -3 || status == -1 || status == -4;
    }
}
