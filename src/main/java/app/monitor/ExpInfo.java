package app.monitor;

import com.daltedex.ezalter.ExpAttribute;
import com.daltedex.ezalter.ExpState;

import java.util.HashMap;

public class ExpInfo {

    private static final String LOG_TAG = StringDecoder.decode("");

    public String name;
    public ExpState state;
    public ExpAttribute attribute;
    public String source;
    public long timestamp;
    public HashMap<String, String> extras = new HashMap<>();

    public ExpInfo() {
    }

    public ExpInfo(String name, ExpState state, ExpAttribute attribute, String source, long timestamp) {
        this.name = name;
        this.state = state;
        this.attribute = attribute;
        this.source = source;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(name).append('\'');
        sb.append(StringDecoder.decode("")).append(state);
        sb.append(StringDecoder.decode("")).append(attribute);
        sb.append(StringDecoder.decode("")).append(source).append('\'');
        sb.append(StringDecoder.decode("")).append(timestamp);
        sb.append(StringDecoder.decode("")).append(extras).append('}');
        return sb.toString();
    }

}
