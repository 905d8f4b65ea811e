package app.monitor;

final class Holder<T> {
    T value;
}
