package app.monitor;

import android.content.Context;

public class ServiceLocator {
    private ConfigProvider config;
    private PushSettings settings;
    private ContextProvider contextProvider;

    private ServiceLocator(){
        config = new DefaultConfig2();
        settings = new PushSettings(null);
        contextProvider = new DefaultContextProvider();
    }

    public static ServiceLocator getInstance() {
        return ServiceLocator.Holder.INSTANCE;
    }

    public static ConfigProvider getConfig() {
        return Holder.INSTANCE.config;
    }

    public static PushSettings getSettings() {
        return Holder.INSTANCE.settings;
    }

    public static Context getContext() {
        return Holder.INSTANCE.contextProvider.getContext();
    }

    public static boolean hasContext() {
        return Holder.INSTANCE.contextProvider.getContext() != null;
    }

    public void setContextProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public void setConfig(ConfigProvider config) {
        this.config = config;
    }

    public void setSettings(PushSettings settings) {
        this.settings = settings;
    }

    static class Holder {
        private static ServiceLocator INSTANCE = new ServiceLocator();
    }
}
