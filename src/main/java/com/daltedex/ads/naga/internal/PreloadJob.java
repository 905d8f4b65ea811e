/*
 * Writes the cached-ad file for the next launch from the ad's extras, its id, the callback ids,
 * the current time and an incremented fetch count. It then runs an AdLoadTask on the same thread,
 * and that task reads the ad and the presenter back through the static getters.
 */
package com.daltedex.ads.naga.internal;

import app.monitor.StringDecoder;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Caches the next splash ad for the next launch: writes the one cached-ad file that {@link ConfigFileLoader} reads
 * (header lines of key and value, an empty line, then the ad's JSON), then stores its image.
 */
public class PreloadJob implements Runnable {
    public final AdInfo adInfo;
    public final SplashAdPresenter presenter;

    public PreloadJob(AdInfo adInfo, SplashAdPresenter presenter) {
        this.adInfo = adInfo;
        this.presenter = presenter;
    }

    public static AdInfo getAdInfo(PreloadJob job) {
        return job.adInfo;
    }

    public static SplashAdPresenter getPresenter(PreloadJob job) {
        return job.presenter;
    }

    @Override
    public void run() {
        MediaConfig config = adInfo.mediaConfig;
        String sep = StringDecoder.decode("");
        try (Writer out = new FileWriter(new File(NagaUtils.getCacheDirFile(), StringDecoder.decode("")))) {
            // Each header line is a key, the separator and a value, and the extras map goes in as
            // a JSON object.
            out.write(StringDecoder.decode("") + sep + new JSONObject(adInfo.extras) + "\n");
            out.write(StringDecoder.decode("") + sep + adInfo.adId + "\n");
            if (config.callback != null && config.callback.ids != null) {
                JSONObject request = new JSONObject();
                request.put(StringDecoder.decode(""), new JSONArray(config.callback.ids));
                out.write(StringDecoder.decode("") + sep + request + "\n");
            }
            out.write(StringDecoder.decode("") + sep + System.currentTimeMillis() + "\n");
            // The count is written one higher than the config's: a fetchCount of 2 is stored as 3.
            out.write(StringDecoder.decode("") + sep + (config.fetchCount + 1) + "\n");
            out.write("\n");
            out.write(config.label);
        } catch (Exception e) {
            // A write or JSON error is only logged as NO_AD. The file may then be partial, and the
            // image load below still runs.
            presenter.logError(AdErrorCode.NO_AD);
        }
        new AdLoadTask(this).run();
    }
}
