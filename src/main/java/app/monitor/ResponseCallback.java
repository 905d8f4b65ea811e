package app.monitor;

/**
 * Told of a request's answer (its HTTP code and body) or of its failure.
 */
public abstract class ResponseCallback {

    public abstract void onResponse(int code, String content);

    public abstract void onError(Exception exception);

    public void deliverResponse(int code, String content) {
        onResponse(code, content);
    }

    public void deliverError(Exception exception) {
        onError(exception);
    }
}
