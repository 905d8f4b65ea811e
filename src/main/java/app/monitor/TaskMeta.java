package app.monitor;

public interface TaskMeta {
    String getUrl();

    int getPriority();

    String getFileName();
}
