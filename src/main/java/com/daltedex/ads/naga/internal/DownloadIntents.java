package com.daltedex.ads.naga.internal;

import android.content.Intent;

import com.daltedex.ads.naga.NagaAds;

/**
 * Broadcasts of the download notification's actions (view, pause, resume, cancel), each naming its download.
 */
public class DownloadIntents {

    public static final String EXTRA_KEY = "key";

    public static Intent create(String key, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(NagaAds.appContext.getPackageName());
        intent.putExtra(EXTRA_KEY, key);
        return intent;
    }
}
