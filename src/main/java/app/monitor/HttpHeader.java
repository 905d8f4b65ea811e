package app.monitor;

/**
 * One header of a response: its name and value.
 */
public final class HttpHeader {
    private final String name;
    private final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
