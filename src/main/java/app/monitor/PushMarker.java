package app.monitor;

public interface PushMarker {
}
