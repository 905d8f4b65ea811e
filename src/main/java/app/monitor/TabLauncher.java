package app.monitor;

import java.util.Map;

/**
 * Opens a web tab; {@link LaunchParams} is what a caller hands it: the referrer, extras, the callback of the
 * tab's life, a tag and a flag.
 */
public class TabLauncher {

    public interface LaunchParams {
        String getReferrer();

        Map<String, Object> getExtras();

        TabCallback getCallback();

        String getTag();

        boolean isFlagSet();
    }
}
