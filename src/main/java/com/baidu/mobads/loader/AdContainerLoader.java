/*
 * Builds and caches a container factory by reflectively calling the plugin class's constructor
 * that takes a Context, then passes it the debug flag and the shake version. The factory lives in
 * a static field, so all loaders share the first one built until reset clears it.
 */
package com.baidu.mobads.loader;

import android.content.Context;

import com.baidu.mobads.interfaces.IXAdContainerFactory;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

public class AdContainerLoader {

    /**
     * Static, so a factory built by one loader is returned by every other loader, even one given a
     * different plugin class.
     */
    private static IXAdContainerFactory factory;
    private Class<?> pluginClass = null;
    private Context context;
    private Boolean debugMode;
    private double shakeVersion;
    public double remoteVersion = 0.1;
    private IXAdLogger logger = XAdSDKFoundationFacade.getInstance().getAdLogger();

    public AdContainerLoader(Class<?> pc, Context ctx, double v, Boolean dbg) {
        pluginClass = pc;
        context = ctx;
        shakeVersion = v;
        debugMode = dbg;
    }

    public IXAdContainerFactory getContainerFactory() throws AdContainerLoader2.ContainerException {
        if (null != factory) {
            return factory;
        }
        try {
            factory = (IXAdContainerFactory) pluginClass.getDeclaredConstructor(new Class[]{Context.class}).newInstance(new Object[]{context});
            remoteVersion = factory.getRemoteVersion();
            factory.setDebugMode(debugMode);
            factory.handleShakeVersion(shakeVersion, StringDecoder.decode(""));
        } catch (Throwable errorMsg) {
            logger.w(StringDecoder.decode(""), errorMsg.getMessage());
            throw new AdContainerLoader2.ContainerException(
                    StringDecoder.decode("")
                            + errorMsg.getMessage());
        }
        return factory;
    }

    /**
     * Clearing the shared field makes the next getContainerFactory call build and configure a new
     * instance.
     */
    public void reset() {
        factory = null;
    }

}
