package app.monitor;

public interface ClickListener {
     void startAll();
    void onFailed(ResultHolder holder);
    void onPending(ResultHolder holder);
    void onFinished(ResultHolder holder);
    void startTaskWithSettings(DialogRequest task, DialogListener option);
    void onProgress(ResultHolder holder, int progress);
    void onSegmentProgress(ResultHolder holder, int progress);

}
