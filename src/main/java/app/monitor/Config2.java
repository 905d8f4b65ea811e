package app.monitor;

public interface Config2 {
}
