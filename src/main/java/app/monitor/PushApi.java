package app.monitor;

import com.daltedex.lamech.push.ActStatus;
import com.daltedex.lamech.push.EdStatus;
import com.daltedex.lamech.push.PushAnalyzeInfo;

public interface PushApi {

    void start();

    interface ClickHandler {
        ActStatus.Info onClick(PushAnalyzeInfo pushAnalyzeInfo, Object content);
    }

    void reportAct(ActStatus status, ActStatus.Info info, PushAnalyzeInfo pushAnalyzeInfo);

    void reportEd(EdStatus status, EdStatus.Info info, PushAnalyzeInfo pushAnalyzeInfo);

    void setEnabled(boolean b);

    boolean getEnabled();

    String getRegistrationId();

    interface Interceptor2 {

        boolean intercept(PushAnalyzeInfo pushAnalyzeInfo, Object content);
    }

    interface Gate {

        boolean allow();
    }
}
