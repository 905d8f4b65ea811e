package app.monitor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.daltedex.business.bbase;

public final class InstanceHolder implements UpgradeConfigProvider {
    private static InstanceHolder instance;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private UpgradeConfig config;

    public static final void setInstance(InstanceHolder instanceHolder) {
        instance = instanceHolder;
    }

    public static final InstanceHolder getInstance() {
        return instance;
    }

    @Override
    public UpgradeConfig getUpgradeConfig() {
        return this.config;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void register() {
            InstanceHolder instance = InstanceHolder.getInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = InstanceHolder.getInstance();
                    if (instance == null) {
                        instance = new InstanceHolder();
                        InstanceHolder.setInstance(instance);
                    }
                }
            }
            bbase.ccc.ccc((UpgradeConfigProvider) instance);
        }
    }
}
