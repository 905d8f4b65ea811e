package app.monitor;

public class ConfigHolder {

    private Config2 provider = new DefaultConfig();

    private ConfigHolder(){

    }

    private static class Holder {
        private static ConfigHolder instance = new ConfigHolder();
    }

    public static ConfigHolder getInstance(){
        return Holder.instance;
    }

    public void setProvider(Config2 provider) {
        this.provider = provider;
    }
}
