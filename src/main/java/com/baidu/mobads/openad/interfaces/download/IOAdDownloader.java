/*
 * Contract of a controllable download. start, pause, resume and cancel drive it; the getters
 * report the source and target addresses, the output path, size, progress and DownloadStatus; and
 * a flag records whether a pause was marked manual through setPausedManually.
 */
package com.baidu.mobads.openad.interfaces.download;

import java.util.Observer;

/** A file download that its observers follow (state and progress). */
public interface IOAdDownloader {
    void addObserver(Observer observer);

    void removeObservers();

    void start();

    void pause();

    void resume();

    void cancel();

    String getURL();

    String getTargetURL();

    String getOutputPath();

    String getTitle();

    String getPackageName();

    int getFileSize();

    float getProgress();

    DownloadStatus getState();

    boolean isPausedManually();

    void setPausedManually(boolean pausedManually);

    /**
     * Each status has a code from -1 (NONE) to 6 (PAUSED) and a message. The codes are not
     * ordinals: every ordinal is its code plus one, so ERROR has code 4 and ordinal 5.
     */
    enum DownloadStatus {
        NONE(-1, "not started"), INITING(0, "starting"), DOWNLOADING(1, "downloading"), CANCELLED(2, "cancelled"),
        COMPLETED(3, "completed"), ERROR(4, "failed"), COMPLETE_BUT_FILE_REMOVED(5, "file removed"), PAUSED(6, "paused");

        private final int code;
        private final String message;

        DownloadStatus(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
