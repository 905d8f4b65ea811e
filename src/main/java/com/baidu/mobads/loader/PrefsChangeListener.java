/*
 * Listens to a SharedPreferences file and logs the key of each changed entry, tagged with the
 * FileDownloadTask that owns it, so changes to the stored download info show up in the debug log.
 */
package com.baidu.mobads.loader;

import android.content.SharedPreferences;

import com.baidu.mobads.utils.XAdSDKFoundationFacade;

/** Logs each change of the plugin download's stored info. */
class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final FileDownloadTask task;

    PrefsChangeListener(FileDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only the key is logged, not its new value.
        XAdSDKFoundationFacade.getInstance().getAdLogger().d(task, "stored plugin info changed:", key);
    }
}
