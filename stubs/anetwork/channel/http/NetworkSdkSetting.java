/* Stand-in for the awcn network SDK (not served by any registry): the SDK's start: keeps the context and follows the app's
 * foreground/background state. */
package anetwork.channel.http;

import android.app.Application;
import android.content.Context;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.entity.ENV;
import anet.channel.util.AppLifecycle;

public class NetworkSdkSetting {
    public static volatile ENV CURRENT_ENV = ENV.ONLINE;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        GlobalAppRuntimeInfo.setContext(context);
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            AppLifecycle.initialize((Application) app);
        }
    }
}
