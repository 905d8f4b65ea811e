package app.monitor;

/**
 * The answer of an HTTP call: the response code with the body text, or the error that stopped it.
 */
public interface ResponseCallback {
    void onResponse(int code, String content);

    void onError(Exception exception);
}
