package app.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.HashMap;

public class JsBridge {
    private static final String storePackage = StringDecoder.decode("");

    private String wallData;
    private Context context;

    public JsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void starToGooglePlay(String packageName) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.parse(packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (AppUtils.isPackageInstalled(context, storePackage)) {
            intent.setPackage(storePackage);
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            context.startActivity(intent);
        } else {
            // No activity can handle the intent: log and report it
            String errorMessage = StringDecoder.decode("") + packageName + StringDecoder.decode("");
            if (SdkHub.getInstance().isInitialized()) {
                Log.d(StringDecoder.decode(""), errorMessage);
            }
            EventReporterProxy.getInstance().reportException(new RuntimeException(errorMessage));
        }
    }

    @JavascriptInterface
    public void usageRecord(String root, String level, String type) {
        if (SdkHub.reporter != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(level, type);
            SdkHub.reporter.reportEventWithParams(root, hashMap);
        }
    }

    @JavascriptInterface
    public String getWallData() {
        return wallData;
    }

    public void setWallData(String wallData) {
        this.wallData = wallData;
    }
}
