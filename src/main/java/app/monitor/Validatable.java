package app.monitor;

public interface Validatable {
    boolean isValid();
}
