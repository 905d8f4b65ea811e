/*
 * Gathers the SDK's shared helpers behind one eagerly built singleton, so callers reach them
 * through getInstance() rather than building their own. Each helper is created once with the
 * facade and handed back unchanged by its getter. The logger and download manager are not held
 * here: their getters go to those classes' own getInstance. The application context starts out
 * null and stays so until setApplicationContext is called, so code that reads it must run after
 * that call.
 */
package com.baidu.mobads.utils;

import android.content.Context;

import com.baidu.mobads.codes.ErrorCodeReporter;
import com.baidu.mobads.interfaces.error.IXAdErrorCode;
import com.baidu.mobads.interfaces.utils.IXAdActivityUtils;
import com.baidu.mobads.interfaces.utils.IXAdConstants;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.interfaces.utils.IXAdPackageUtils;
import com.baidu.mobads.interfaces.utils.IXAdSystemUtils;
import com.baidu.mobads.interfaces.utils.IXAdURIUitls;
import com.baidu.mobads.openad.download.AdDownloadManager;

/** The SDK's one entry to its helpers (logger, URLs, I/O, packages, downloads) and the app context. */
public class XAdSDKFoundationFacade {
    /**
     * Built when the class loads, so every caller shares the helpers below.
     */
    private static final XAdSDKFoundationFacade INSTANCE = new XAdSDKFoundationFacade();
    private final CommonUtils commonUtils = new CommonUtils();
    private final IXAdSystemUtils systemUtils = new SystemUtils();
    private final IXAdURIUitls uriUtils = new URIUtils();
    private final IoUtils ioUtils = new IoUtils();
    private final IXAdPackageUtils packageUtils = new PackageUtils();
    private final IXAdConstants adConstants = new XAdConstants();
    /**
     * The error reporter writes through the same logger singleton that getAdLogger returns.
     */
    private final IXAdErrorCode errorCode = new ErrorCodeReporter(AdLogger.getInstance());
    private final IXAdActivityUtils activityUtils = new ActivityUtils();
    /**
     * Volatile, so a context set on one thread is seen by getters on others.
     */
    private volatile Context applicationContext;

    public static XAdSDKFoundationFacade getInstance() {
        return INSTANCE;
    }

    public IXAdLogger getAdLogger() {
        return AdLogger.getInstance();
    }

    public CommonUtils getCommonUtils() {
        return commonUtils;
    }

    public IXAdSystemUtils getSystemUtils() {
        return systemUtils;
    }

    public IXAdURIUitls getURIUitls() {
        return uriUtils;
    }

    public IoUtils getIoUtils() {
        return ioUtils;
    }

    public IXAdPackageUtils getPackageUtils() {
        return packageUtils;
    }

    public IXAdConstants getAdConstants() {
        return adConstants;
    }

    public IXAdActivityUtils getActivityUtils() {
        return activityUtils;
    }

    public IXAdErrorCode getErrorCode() {
        return errorCode;
    }

    public AdDownloadManager getDownloaderManager(Context context) {
        // Not cached here: each call asks AdDownloadManager.getInstance with the caller's context.
        return AdDownloadManager.getInstance(context);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context context) {
        // Keeps the application context, not the passed one, so no activity is held past its life;
        // a null context throws here.
        applicationContext = context.getApplicationContext();
    }
}
