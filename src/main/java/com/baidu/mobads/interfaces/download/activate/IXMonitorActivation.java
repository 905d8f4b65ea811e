package com.baidu.mobads.interfaces.download.activate;

/** The plugin container's watcher of downloaded apps' activation. */
public interface IXMonitorActivation {
    void startMonitor();

    void addAppInfoForMonitor(IXAppInfo appInfo);
}
