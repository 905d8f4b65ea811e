package app.monitor;

import org.json.JSONObject;

public class TaskState {
    private int status = STATUS_NONE;
    private long timestamp = 0;
    private JSONObject payload = null;
    private int retryCount = 0;
    private String name = "";

    private String path = "";

    public static int STATUS_ERROR = 2;
    public static int STATUS_READY = 1;
    public static int STATUS_NONE = 0;

    public boolean isReady() {
        return status == STATUS_READY;
    }

    public TaskState setStatus(int s) {
        this.status = s;
        return this;
    }
}
