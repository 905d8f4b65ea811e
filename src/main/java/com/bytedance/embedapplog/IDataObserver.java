package com.bytedance.embedapplog;

import org.json.JSONObject;

/** Told when the log server hands back its settings or the AB configuration. */
public interface IDataObserver {
    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);
}
