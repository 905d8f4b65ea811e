package app.monitor;

public interface Marker {
}
