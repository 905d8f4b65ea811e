/* Stand-in for the awcn network SDK (not served by any registry): an app key and environment that a session centre serves. */
package anet.channel;

import anet.channel.entity.ENV;

import java.util.HashMap;
import java.util.Map;

public class Config {
    private static final Map<String, Config> configs = new HashMap<>();
    final String appkey;
    final ENV env;
    final String authCode;

    private Config(String appkey, ENV env, String authCode) {
        this.appkey = appkey;
        this.env = env;
        this.authCode = authCode;
    }

    public static synchronized Config getConfig(String appkey, ENV env) {
        return configs.get(appkey + "$" + env);
    }

    public static class Builder {
        private String appkey;
        private ENV env = ENV.ONLINE;
        private String authCode;

        public Builder setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Builder setEnv(ENV env) {
            this.env = env;
            return this;
        }

        public Builder setAuthCode(String authCode) {
            this.authCode = authCode;
            return this;
        }

        public Config build() {
            synchronized (Config.class) {
                Config config = new Config(appkey, env, authCode);
                configs.put(appkey + "$" + env, config);
                return config;
            }
        }
    }
}
