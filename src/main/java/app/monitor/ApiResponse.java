package app.monitor;

/**
 * The user API's answer: an error code (0 for success), its message and the data.
 */
public class ApiResponse<T> {
    private int errorCode;
    private String resultMessage;
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public T getData() {
        return data;
    }
}
