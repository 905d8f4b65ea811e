package app.monitor;

public interface StateListener<T> {
    void reset();

    void enable();

    void disable();
}
