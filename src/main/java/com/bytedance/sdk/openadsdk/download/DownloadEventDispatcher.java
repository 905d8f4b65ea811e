package com.bytedance.sdk.openadsdk.download;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.cache.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoController;
import com.bytedance.sdk.openadsdk.downloadnew.BaseProxyTask;
import com.bytedance.sdk.openadsdk.downloadnew.core.DownloadHandler;
import com.bytedance.sdk.openadsdk.downloadnew.core.DownloadStateListener;
import com.bytedance.sdk.openadsdk.utils.AdReportUtils;
import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载事件分发器：管理下载任务的生命周期与事件上报
 * <p>
 * 该类负责：
 * 1. 管理多个下载任务的 Handler
 * 2. 上报下载相关的事件
 */
public class DownloadEventDispatcher implements ProxyListener {

    private final Map<String, DownloadHandler> downloaders = new HashMap<>();
    private final EventListener listener;
    private final AdInfo model;

    private DownloadEventDispatcher(EventListener listener, AdInfo model) {
        this.listener = listener;
        this.model = model;
    }

    /**
     * 创建 DownloadEventDispatcher 实例
     */
    public static DownloadEventDispatcher create(EventListener listener, AdInfo model) {
        return new DownloadEventDispatcher(listener, model);
    }

    @Override
    public void resumeAll() {
        for (DownloadStateListener downloader : downloaders.values()) {
            if (downloader != null) {
                downloader.onResume();
            }
        }
    }

    @Override
    public void pauseAll() {
        for (DownloadStateListener downloader : downloaders.values()) {
            if (downloader != null) {
                downloader.onPause();
            }
        }
    }

    @Override
    public void destroy() {
        pauseAll();
        for (DownloadStateListener downloader : downloaders.values()) {
            if (downloader != null) {
                downloader.onDestroy();
            }
        }
        downloaders.clear();
    }

    /**
     * 解析 JSON 为 AdInfo 模型
     */
    private AdInfo parseModel(JSONObject jsonObject, String tag) {
        if (jsonObject == null) {
            return null;
        }

        AdInfo resModel = new AdInfo();
        resModel.fromJson(jsonObject);
        if (!TextUtils.isEmpty(tag)) {
            resModel.setTag(tag);
        }

        // 如果没有旧的模型，直接返回新解析的模型
        if (model == null) {
            return resModel;
        }

        String key = null;
        if (resModel.getDownloadInfo() != null) {
            key = resModel.getDownloadInfo().getId();
        }

        // 如果 Key 无效，保留旧模型
        if (TextUtils.isEmpty(key)) {
            return model;
        }

        // 如果 Key 与旧模型一致，返回旧模型；否则返回新模型
        return model.getDownloadInfo() != null && key.equals(model.getDownloadInfo().getId())
                ? model
                : resModel;
    }

    /**
     * 开始下载
     *
     * @param context 上下文
     * @param params  参数 JSON
     * @param tag     广告标签
     */
    @Override
    public void startDownload(Context context, JSONObject params, String tag, int downloadModel, boolean limitWifi) {
        if (context == null || params == null) {
            return;
        }
        JSONObject object = params.optJSONObject(StringDecoder.decode(""));
        if (object != null) {
            AdInfo model = parseModel(object, tag);
            attachDownloader(context, model, object, downloadModel, limitWifi);
        }
    }

    private void attachDownloader(Context context, AdInfo model, JSONObject jsonObject, int downloadModel, boolean limitWifi) {
        if (context == null || model == null || model.getDownloadInfo() == null || jsonObject == null || listener == null) {
            return;
        }

        final DownloadStateListener downloader = downloaders.get(model.getDownloadInfo().getId());
        if (downloader != null) {
            return;
        }

        String scene = AdReportUtils.getTag(downloadModel);
        if (TextUtils.isEmpty(scene)) {
            return;
        }

        final DownloadHandler handler = createDownloader(context, model, jsonObject, scene, limitWifi);
        downloaders.put(model.getDownloadInfo().getId(), handler);
    }

    /**
     * 恢复下载
     */
    @Override
    public void resumeDownload(Context context, JSONObject params) {
        if (context == null || params == null) {
            return;
        }
        final JSONObject object = params.optJSONObject(StringDecoder.decode(""));
        if (object != null) {
            AdInfo resModel = parseModel(object, null);
            resumeTask(context, resModel);
        }
    }

    private void resumeTask(Context context, AdInfo model) {
        if (context == null || model == null || model.getDownloadInfo() == null) {
            return;
        }

        DownloadStateListener downloader = downloaders.get(model.getDownloadInfo().getId());
        if (downloader != null) {
            downloader.continueDownload();
        }

        if (context instanceof VideoController) {
            VideoController controller = (VideoController) context;
            controller.onAdDownloadStart();
        }
    }

    @Override
    public void cancelDownload(JSONObject params) {
        if (params == null) {
            return;
        }
        JSONObject object = params.optJSONObject(StringDecoder.decode(""));
        if (object != null) {
            AdInfo model = parseModel(object, null);
            removeDownloader(model, object);
        }
    }

    private void removeDownloader(AdInfo model, JSONObject jsonObject) {
        if (listener == null || model == null || model.getDownloadInfo() == null) {
            return;
        }

        final String id = model.getDownloadInfo().getId();
        if (!downloaders.containsKey(id)) {
            return;
        }

        downloaders.remove(id);

        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
            object.put(StringDecoder.decode(""), jsonObject);
            listener.onEvent(StringDecoder.decode(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseDownload(JSONObject params) {
        if (params == null || listener == null) {
            return;
        }
        JSONObject object = params.optJSONObject(StringDecoder.decode(""));
        if (object != null) {
            AdInfo model = parseModel(object, null);
            if (model.getDownloadInfo() == null) {
                return;
            }
            DownloadHandler downloader = downloaders.get(model.getDownloadInfo().getId());
            if (downloader != null) {
                downloader.resume();
            }
        }
    }


    /**
     * 创建下载器处理逻辑
     */
    private DownloadHandler createDownloader(final Context context, final AdInfo model, final JSONObject object, String scene, final boolean limitWifi) {
        final DownloadHandler handler = BaseProxyTask.createHandler(context, model, scene);
        handler.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                report(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                report(
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), String.valueOf(totalBytes),
                        StringDecoder.decode(""), String.valueOf(currBytes)
                );
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                report(
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), String.valueOf(totalBytes),
                        StringDecoder.decode(""), String.valueOf(currBytes)
                );
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                report(
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), String.valueOf(totalBytes),
                        StringDecoder.decode(""), String.valueOf(currBytes)
                );
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                report(
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), String.valueOf(totalBytes),
                        StringDecoder.decode(""), String.valueOf(totalBytes)
                );
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                report(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            private void report(String... keyValuePairs) {
                if (keyValuePairs == null || keyValuePairs.length % 2 != 0) {
                    return;
                }
                try {
                    JSONObject object2 = new JSONObject();
                    object2.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    object2.put(StringDecoder.decode(""), object);
                    for (int i = 0; i < keyValuePairs.length; i += 2) {
                        object2.put(keyValuePairs[i], keyValuePairs[i + 1]);
                    }
                    listener.onEvent(StringDecoder.decode(""), object2);
                } catch (JSONException e) {
                    Logger.debug(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );
                }
            }
        }, false);

        handler.setCallback(new DownloadHandler.Callback() {
        });

        handler.addRequestListener(3, new DownloadStateListener.DownloadRequestListener() {
            @Override
            public boolean onRequest(int type, AdInfo adInfo, String tag, String value, Object target) {
                if (type != 3) {
                    return true;
                }
                if (adInfo == null || TextUtils.isEmpty(tag) || TextUtils.isEmpty(value)) {
                    return true;
                }
                if (!limitWifi) {
                    // 命中以下任一取值时拦截
                    boolean blocked = value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""));
                    return !blocked;
                }
                if (value.equals(StringDecoder.decode(""))) {
                    AdEventReporter.report(context, model, tag, StringDecoder.decode(""), null);
                    return false;
                }
                return true;
            }
        });

        return handler;
    }
}
