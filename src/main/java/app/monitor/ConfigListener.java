package app.monitor;

/**
 * The ad SDK's settings listener that the app hands to {@link SdkInitializer2#setSettings}.
 */
public interface ConfigListener {
}
