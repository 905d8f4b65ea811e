package app.monitor;

public class SdkHub {

    private SdkHub(){}

    public static final String TAG = StringDecoder.decode("");

    private static SdkHub instance;

    public static SdkHub getInstance(){
        if (instance == null){
            synchronized (SdkHub.class){
                if (instance == null){
                    instance = new SdkHub();
                }
            }
        }
        return instance;
    }

    public static WebViewHook webViewHook;

    public static EventReporter2 reporter;

    private boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

}
