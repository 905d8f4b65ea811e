package app.monitor;

import com.daltedex.ezalter.SyncExpConsts;

public class PushItem {

    private static final String tag = StringDecoder.decode("");

    public String expId;
    public SyncExpConsts.ResultStatus status;
    public String expName;

    @Override
    public String toString() {
        return StringDecoder.decode("") + expId + '\'' + StringDecoder.decode("") + status +
                StringDecoder.decode("") + expName + '\'' +
                '}';
    }
}
