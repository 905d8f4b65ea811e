package app.monitor;

import com.daltedex.lamech.push.Channel;

public interface PushCallback {
    void onTokenReceived(Channel channel, String str);

    void onTokenRemoved(Channel channel, String str);
}
