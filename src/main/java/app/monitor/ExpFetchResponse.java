package app.monitor;

import java.util.ArrayList;
import java.util.HashMap;

/** The experiment server's answer to a fetch: the user's experiments and the default parameters. */
class ExpFetchResponse extends ExpResponse {
    final ArrayList<ExpInfo> pages = new ArrayList<>();
    final HashMap<String, String> attributes = new HashMap<>();

    ExpFetchResponse() {
        super("fetch", 0);
    }

    @Override
    String getKey() {
        return name;
    }

    @Override
    int getKind() {
        return type;
    }

    @Override
    public String toString() {
        return name + " " + code + "/" + subCode + " " + pages + " " + attributes;
    }
}
