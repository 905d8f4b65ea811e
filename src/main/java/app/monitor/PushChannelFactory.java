package app.monitor;

import app.prefcache.VivoPushAdapter;

import com.daltedex.lamech.push.Channel;

public class PushChannelFactory {
    public static PushAdapter create(Channel channel) {
        if (Channel.HUAWEI.equals(channel)) {
            return new HuaweiPushAdapter();
        }
        if (Channel.MI_PUSH.equals(channel)) {
            return new MiPushAdapter();
        }
        if (Channel.OPPO.equals(channel)) {
            return new OppoPushAdapter();
        }
        if (Channel.VIVO.equals(channel)) {
            return new VivoPushAdapter();
        }
        if (Channel.XINGE.equals(channel)) {
            return new XingePushAdapter();
        }
        throw new UnsupportedOperationException(channel.getChannelName());
    }
}
