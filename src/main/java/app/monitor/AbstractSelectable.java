package app.monitor;

import java.util.List;

/** An ISelectable that remembers whether it was handed a list of URLs (DownloadTaskRunner's backup URLs). */
public abstract class AbstractSelectable implements ISelectable {

    private volatile boolean selected;

    public void select(List<String> selections) {
        selected = selections != null && !selections.isEmpty();
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void onUrls(List<String> list) {
        select(list);
    }

    @Override
    public boolean hasPending() {
        return !selected;
    }
}
