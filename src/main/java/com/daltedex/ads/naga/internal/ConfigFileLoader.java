package com.daltedex.ads.naga.internal;

import android.text.TextUtils;

import app.monitor.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigFileLoader implements Runnable {

    public AdInfo config;
    public AdMarker listener;

    public ConfigFileLoader(AdMarker listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        File cachedConfigFile = null;
        BufferedReader in = null;

        try {
            cachedConfigFile = new File(NagaUtils.getCacheDirFile(),
                    StringDecoder.decode(""));
            if (cachedConfigFile.exists()) {
                FileInputStream fis = new FileInputStream(cachedConfigFile);
                InputStreamReader isr = new InputStreamReader(fis);
                in = new BufferedReader(isr);

                Map<String, String> dataMap = new HashMap<>(4);
                String line = null;
                while ((line = in.readLine()) != null && line.length() != 0) {
                    String[] keyAndValue = line.split(StringDecoder.decode(""), 2);
                    String key = keyAndValue[0].trim();
                    String value = keyAndValue[1].trim();
                    dataMap.put(key, value);
                }
                String adInfo = dataMap.get(StringDecoder.decode(""));
                String downloadTrackers = dataMap.get(StringDecoder.decode(""));

                if (!TextUtils.isEmpty(adInfo) && !TextUtils.isEmpty(downloadTrackers)) {
                    config = new AdInfo(downloadTrackers);
                    JSONObject jsonExtra = new JSONObject(adInfo);
                    Iterator extras = jsonExtra.keys();
                    while (extras.hasNext()) {
                        String key = (String) extras.next();
                        String value = (String) jsonExtra.get(key);
                        config.putExtra(key, value);
                    }
                    StringBuilder sb = new StringBuilder();
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                    }
                    String adJson = sb.toString();

                    AdRequest adRequest = null;
                    String request = dataMap.get(StringDecoder.decode(""));
                    if (request != null) {
                        adRequest = new AdRequest();
                        JSONObject jsonRequest = new JSONObject(request);
                        JSONArray groupIds = jsonRequest.optJSONArray(StringDecoder.decode(""));
                        if (groupIds != null) {
                            List<String> idList = new ArrayList<>();
                            for (int i = 0; i < groupIds.length(); i++) {
                                idList.add(groupIds.getString(i));
                            }
                            adRequest.ids = idList;
                        }
                    }

                    MediaConfig mediaConfig = new AdResponseParser(adRequest).parse(adJson);

                    String fetchTimestamps = dataMap.get(StringDecoder.decode(""));
                    mediaConfig.fetchTime = fetchTimestamps == null ? 0 : Long.parseLong(fetchTimestamps);
                    String fetchTimes = dataMap.get(StringDecoder.decode(""));
                    mediaConfig.fetchCount = fetchTimes == null ? 0 : Integer.parseInt(fetchTimes);

                    config.template = mediaConfig.template;
                    config.mediaConfig = mediaConfig;
                }
            }
        } catch (Exception e) {
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (cachedConfigFile != null) {
                    cachedConfigFile.delete();
                }
            } catch (Exception e) {
            }
        }

        TaskDispatcher.post(new DeliveryTask(this));
    }
}
