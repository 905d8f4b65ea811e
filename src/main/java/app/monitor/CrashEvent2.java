package app.monitor;

public class CrashEvent2 {

    public String message;

    /* 时间 */
    public long timestamp;

    public static CrashEvent2 create(String message) {
        CrashEvent2 e = new CrashEvent2();
        e.message = message;
        e.timestamp = System.currentTimeMillis();
        return e;
    }

}
