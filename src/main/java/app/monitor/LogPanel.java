package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.TypeCastException;

public final class LogPanel extends DebugItem<List<? extends String>> {
    public static final LogPanelFactory Companion = new LogPanelFactory();
    private static int maxEntries = 10;
    private String title;
    private final LogBuffer buffer;

    @Override
    public String getName() {
        return title;
    }

    public final void log(String entry) {
        Intrinsics.checkParameterIsNotNull(entry, StringDecoder.decode(""));
        if (!AppState.isInitialized()) {
            return;
        }
        AppState instance = AppState.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, StringDecoder.decode(""));
        if (!instance.isStarted()) {
            return;
        }
        buffer.append(entry);
    }

    private LogPanel() {
        super((ObservableTask) new LogBuffer(maxEntries), (ViewBinder) new ListRenderer());
        title = StringDecoder.decode("");
        ObservableTask controller = getController();
        if (controller == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        }
        buffer = (LogBuffer) controller;
    }

    static final class LogBuffer extends ObservableTask<List<String>> {
        private int maxSize;
        private final List<String> entries;
        private final Handler handler;
        private boolean enabled;

        protected List<String> getEntries() {
            return entries;
        }

        @Override
        public List<String> computeResult() {
            return getEntries();
        }

        @Override
        public void enable() {
            enabled = true;
        }

        @Override
        public void disable() {
            entries.clear();
            enabled = false;
        }

        @Override
        public void reset() {
            entries.clear();
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    notifyProgress(0);
                    notifyResult();
                }
            });
        }

        public LogBuffer(int maxSize) {
            this.maxSize = maxSize;
            handler = new Handler(Looper.getMainLooper());
            entries = new ArrayList<String>();
        }

        public final void append(String entry) {
            Intrinsics.checkParameterIsNotNull(entry, StringDecoder.decode(""));
            if (entry.length() != 0) {
                if (enabled) {
                    while (entries.size() > maxSize) {
                        entries.remove(0);
                    }
                    entries.add(entry);
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            notifyResult();
                        }
                    });
                }
            }
        }
    }

    static final class LogAdapter extends BaseAdapter {
        private final List<String> items;
        private final Context context;

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view2;
            Intrinsics.checkParameterIsNotNull(viewGroup, StringDecoder.decode(""));
            if (view == null) {
                view2 = new TextView(context);
            } else {
                view2 = view;
            }
            String str = (String) items.get(i);
            TextView textView = (TextView) view2;
            textView.setTextSize(9.0f);
            textView.setMaxLines(3);
            textView.setText(str);
            return view2;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        public LogAdapter(List<String> list, Context context) {
            super();
            Intrinsics.checkParameterIsNotNull(list, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
            items = list;
            this.context = context;
        }
    }

    static final class ListRenderer implements ViewBinder<List<String>> {
        private LogAdapter adapter;
        private ListView listView;

        @Override
        public void setVisibility(int i) {
            ListView listView = this.listView;
            if (listView != null && listView != null) {
                listView.setVisibility(i);
            }
        }

        @Override
        public void setData(List<String> list) {
            Intrinsics.checkParameterIsNotNull(list, StringDecoder.decode(""));
            ListView listView = this.listView;
            if (listView != null) {
                if (listView == null) {
                    Intrinsics.throwNpe();
                }
                Context context = listView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
                adapter = new LogAdapter(list, context);
                ListView listView2 = this.listView;
                if (listView2 != null) {
                    listView2.setAdapter(adapter);
                }
            }
        }

        @Override
        public View createView(ViewGroup viewGroup) {
            listView = new ListView(viewGroup != null ? viewGroup.getContext() : null);
            ListView listView = this.listView;
            if (listView != null) {
                listView.setVisibility(0);
            }
            ListView listView2 = this.listView;
            if (listView2 != null) {
                listView2.setDivider(null);
            }
            ListView listView3 = this.listView;
            if (listView3 != null) {
                listView3.setDividerHeight(0);
            }
            return this.listView;
        }
    }

    static final class Holder {
        public static final Holder INSTANCE = new Holder();
        private static final LogPanel instance = new LogPanel();

        private Holder() {
        }

        public final LogPanel get() {
            return instance;
        }
    }

    public static final class LogPanelFactory {
        private LogPanelFactory() {
        }

        public final LogPanel getInstance() {
            return Holder.INSTANCE.get();
        }
    }
}
