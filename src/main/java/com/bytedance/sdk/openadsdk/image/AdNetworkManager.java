/*
 * Builds the ad network's request queue and a resource loader on top of it once per process, on
 * the first getInstance call, and hands both out. Only the first caller's context is used;
 * contexts passed later are ignored. Retry policies come from one static factory, and each policy
 * allows a single retry after the first failure.
 */
package com.bytedance.sdk.openadsdk.image;

import android.content.Context;

import com.bytedance.sdk.adnet.err.VAdError;

import app.monitor.AdManager;
import app.monitor.ResourceLoader;
import app.monitor.RetryPolicy2;
import app.monitor.SdkInitializer2;

/**
 * The ad SDK's network: its one request queue and the retry policies of its requests.
 */
public final class AdNetworkManager {
    /**
     * Volatile so that the double-checked lock below never lets another thread see a half-built
     * manager.
     */
    private static volatile AdNetworkManager instance;
    private static final RetryPolicyFactory retryPolicyFactory = new RetryPolicyFactory();
    private final AdManager requestQueue;
    private final ResourceLoader resourceLoader;

    private AdNetworkManager(Context context) {
        requestQueue = SdkInitializer2.createManager(context);
        resourceLoader = new ResourceLoader(context, requestQueue);
    }

    /**
     * The unlocked first check skips the lock once the manager exists; the second check, inside
     * the lock, stops two threads from both building one.
     */
    public static AdNetworkManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdNetworkManager.class) {
                if (instance == null) {
                    instance = new AdNetworkManager(context);
                }
            }
        }
        return instance;
    }

    public AdManager getRequestQueue() {
        return requestQueue;
    }

    /** Downloads the file at the address through the request queue (one download per address at a time). */
    public void download(String url, ResourceLoader.LoadCallback callback) {
        resourceLoader.load(url, callback);
    }

    public static RetryPolicyFactory getRetryPolicyFactory() {
        return retryPolicyFactory;
    }

    /** Makes retry policies: one more try after a failure. */
    public static final class RetryPolicyFactory {
        public RetryPolicy2 create(int timeoutMs) {
            return new RetryPolicy2() {
                // Each create call returns a new policy with its own counter, so requests never
                // share their tries.
                private int retries;

                @Override
                public int getRetryCount() {
                    return retries;
                }

                @Override
                public int getMaxRetries() {
                    return 1;
                }

                @Override
                public void handleError(VAdError error) throws VAdError {
                    // Trace: the first error raises retries to 1, which is not above 1, so the
                    // request is tried again; the second error raises it to 2 and is thrown, so
                    // there are two tries in all.
                    if (++retries > getMaxRetries()) {
                        throw error;
                    }
                }
            };
        }
    }
}
