package app.monitor;

import android.os.AsyncTask;

/**
 * Runs a {@link TaskRequest} in the background and tells the listener when it starts, the message it is
 * logged with, and when it ends.
 */
public class ExecuteTask extends AsyncTask<String, Void, String> {
    private final TaskRequest task;
    private final ExposureListener listener;
    private final String message;

    public ExecuteTask(TaskRequest task, ExposureListener listener, String message) {
        this.task = task;
        this.listener = listener;
        this.message = message;
    }

    @Override
    protected void onPreExecute() {
        listener.onExposureStarted();
    }

    @Override
    protected String doInBackground(String... params) {
        task.run();
        return message;
    }

    @Override
    protected void onPostExecute(String result) {
        listener.onExposureLogged(result);
        listener.onExposureEnded();
    }
}
