package app.monitor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltedex.business.bbase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeepLinkRouter {

    public static final String TAG = DeepLinkRouter.class.getSimpleName();

    public void route(Context context, Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            launchHome(context);
            return;
        }
        path = path.substring(1, path.length());

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Set<String> queryParamNames = uri.getQueryParameterNames();
        Map<String, String> extras = new HashMap<>();
        for (String name : queryParamNames) {
            String param = uri.getQueryParameter(name);
            extras.put(name, param);
            intent.putExtra(name, param);
        }
        if (DeepLinkRegistry.instance.getListener() != null) {
            DeepLinkRegistry.instance.getListener().onRoute(path, extras);
        }
        List<DeepLinkTarget> deepLinkHandler = DeepLinkRegistry.instance.getHandlers();
        if (deepLinkHandler != null) {
            for (DeepLinkTarget handler : deepLinkHandler) {
                String id = handler.getPath();
                if (path.equals(id)) {
                    intent.setClass(context, handler.getActivityClass());
                    if (bbase.ccc()) {
                        bbase.ccc(TAG, StringDecoder.decode("") + handler.getActivityClass());
                    }
                    try {
                        context.startActivity(intent);
                        bbase.ccq().ccc(StringDecoder.decode(""), buildParams(StringDecoder.decode(""), path));
                        return;
                    } catch (Exception e) {
                        bbase.ccq().ccc(StringDecoder.decode(""),
                                buildParams(StringDecoder.decode(""), StringDecoder.decode("")));
                        e.printStackTrace();
                    }
                }
            }
        }

        launchHome(context);
    }

    private void launchHome(Context context) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            bbase.ccq().ccc(StringDecoder.decode(""), buildParams(StringDecoder.decode(""), StringDecoder.decode("")));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Map<String, Object> buildParams(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
