/*
 * A task that reports a config's switch changes to the data collector as the "switch_changed"
 * internal event, with the enabled and disabled lists as text. It needs init to have set the
 * collector.
 */
package com.eldedor.android.mediation.sdk.config;

import com.eldedor.android.mediation.sdk.MediationManager;

import java.util.HashMap;
import java.util.List;

/**
 * Reports, on the main thread, the rule switches a new placement config turned on and off.
 */
class SwitchNotifier implements Runnable {
    private final FunctionConfigManager manager;
    private final List<?> enabled;
    private final List<?> disabled;

    SwitchNotifier(FunctionConfigManager manager, List<?> enabled, List<?> disabled) {
        this.manager = manager;
        this.enabled = enabled;
        this.disabled = disabled;
    }

    @Override
    public void run() {
        HashMap<String, Object> data = new HashMap<>();
        // The list's toString, e.g. "[a, b]", not a JSON array.
        data.put("enabled", enabled.toString());
        data.put("disabled", disabled.toString());
        MediationManager.sDataCollect.recordInternalData("switch_changed", data);
    }
}
