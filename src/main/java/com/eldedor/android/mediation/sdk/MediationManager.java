package com.eldedor.android.mediation.sdk;

import android.content.Context;

/**
 * The ad mediation's manager: holds the host app's context for the mediation's parts.
 */
public class MediationManager {
    public static Context sHostContext;
}
