package app.monitor;

/** Names the file of a download task (DownloadTaskInfo.setFileNamer). */
public interface TaskGate {
}
