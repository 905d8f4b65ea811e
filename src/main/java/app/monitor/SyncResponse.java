package app.monitor;

import java.util.ArrayList;

public class SyncResponse extends ExpResponse {
    private static final String keyName = StringDecoder.decode("");
    private static int count = 0;
    ArrayList<PushItem> items;

    public SyncResponse(String url, int subCode) {
        super(url, subCode);
    }

    @Override
    String getKey() {
        return StringDecoder.decode("");
    }
    @Override
    int getKind() {
        return count;
    }

    public SyncResponse setup(int code, int subCode, String message, ArrayList<PushItem> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        count++;
        setResult(code, subCode, message);
        return this;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + code
               + StringDecoder.decode("") + subCode
               + StringDecoder.decode("") + message + '\''
               + StringDecoder.decode("") + items +'}';
    }

}
