package app.monitor;

import com.bytedance.tea.crash.c;

import java.util.Map;

public interface ExtraProvider {
    public Map<? extends String, ? extends String> getExtras(c crash);
}
