package anet.channel.c;

import com.taobao.orange.OrangeConfig;

/**
 * Hands an Orange namespace update to the network config switchboard.
 */
class b implements OrangeConfig.OrangeConfigListener {
    private final a owner;

    b(a owner) {
        this.owner = owner;
    }

    @Override
    public void onConfigUpdate(String namespace) {
        owner.onConfigUpdate(namespace);
    }
}
