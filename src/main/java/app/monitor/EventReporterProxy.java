package app.monitor;

import java.util.Map;

public class EventReporterProxy implements EventReporter2 {

    private static EventReporterProxy instance;

    private EventReporterProxy(){}

    public static EventReporterProxy getInstance(){
        if (instance == null){
            synchronized (EventReporterProxy.class){
                if (instance == null)
                    instance = new EventReporterProxy();
            }
        }
        return instance;
    }

    @Override
    public void reportEvent(String category, String action) {
        if (SdkHub.reporter != null)
            SdkHub.reporter.reportEvent(category, action);
    }

    @Override
    public void reportEventWithParams(String category, Map<String, Object> params) {
        if (SdkHub.reporter != null)
            SdkHub.reporter.reportEventWithParams(category, params);
    }

    @Override
    public void reportException(Exception e) {
        if (SdkHub.reporter != null)
            SdkHub.reporter.reportException(e);
    }

}
