package app.monitor;

public interface PermissionCallback {
    void onComplete();
    void onError(String message);
}
