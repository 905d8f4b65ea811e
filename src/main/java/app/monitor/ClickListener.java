package app.monitor;

public interface ClickListener {
     void startAll();
    void startTask(ResultHolder holder);
    void pauseTask(ResultHolder holder);
    void cancelTask(ResultHolder holder);
    void startTaskWithSettings(DialogRequest task, DialogListener option);
    void startTaskDelayed(ResultHolder holder, int delayMs);
    void pauseTaskDelayed(ResultHolder holder, int delayMs);

}
