package app.monitor;

/**
 * Values a setting reads as when it was never written.
 */
final class SettingDefaults {

    static final String DEFAULT_STRING = "";

    private SettingDefaults() {
    }
}
