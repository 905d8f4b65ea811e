package app.monitor;

import java.util.List;

public interface ISelectable {
    void onUrls(List<String> list);

    boolean hasPending();
}
