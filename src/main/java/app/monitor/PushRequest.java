package app.monitor;

import java.util.ArrayList;

/** The experiment server's answer to a sync: one result (ACK or REJECT) per experiment told of. */
class PushRequest extends ExpResponse {
    final ArrayList<PushItem> items = new ArrayList<>();

    PushRequest() {
        super("sync", 1);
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
        return name + " " + code + "/" + subCode + " " + items;
    }
}
