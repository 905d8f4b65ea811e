package app.monitor;

import com.daltedex.business.bbase;

/**
 * The servers' host by default: bbase's server address.
 */
public class DefaultHostProvider implements HostConfig.Provider {

    @Override
    public String getHost() {
        return bbase.getServerUrl();
    }
}
