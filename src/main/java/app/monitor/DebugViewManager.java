package app.monitor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DebugViewManager {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private OverlayServiceConnector panel;

    public final void setConfig(Builder builder) {
        panel = builder != null ? builder.build() : null;
    }

    public final void show() {
        if (panel != null) {
            panel.start();
        }
    }

    static final class SingletonHolder {
        public static final SingletonHolder instance = new SingletonHolder();
        private static final DebugViewManager manager = new DebugViewManager();

        public final DebugViewManager getManager() {
            return manager;
        }

        private SingletonHolder() {
            super();
        }
    }

    public static final class Builder {
        private Context context;
        private int backgroundColor;
        private int panelWidth;
        private int padding;
        private boolean expanded;
        private List<DebugItem<?>> items;

        /**
         * 构造函数
         *
         * @param context 应用程序上下文
         */
        public Builder(Context context) {
            super();
            Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
            this.context = context;
            this.backgroundColor = Color.parseColor(StringDecoder.decode(""));
            this.panelWidth = 200;
            this.padding = 10;
            this.expanded = true;
            this.items = new ArrayList<>();
        }

        /**
         * 添加一个调试项，同名（忽略大小写）的调试项只添加一次
         *
         * @param item 调试项
         * @return 当前 Builder
         */
        public final Builder addItem(DebugItem<?> item) {
            Intrinsics.checkParameterIsNotNull(item, StringDecoder.decode(""));

            boolean itemExists = false;
            if (items != null) {
                for (DebugItem<?> candidate : items) {
                    if (StringsKt.equals(candidate.getName(), item.getName(), true)) {
                        itemExists = true;
                        break;
                    }
                }
            }

            if (!itemExists) {
                List<DebugItem<?>> itemList = this.items;
                if (itemList != null) {
                    itemList.add(item);
                }
            }
            return this;
        }

        public final OverlayServiceConnector build() {
                int backgroundColor = this.backgroundColor;
                int panelWidth = this.panelWidth;
                int padding = this.padding;
                boolean expanded = this.expanded;
                OverlayServiceConnector.ConnectOptions config = new OverlayServiceConnector.ConnectOptions(backgroundColor, panelWidth,
                        padding, expanded);
                Context context = this.context;
                List<DebugItem<?>> itemList = this.items;
                if (itemList == null) {
                    Intrinsics.throwNpe();
                }

                List<DebugItem<?>> itemCopy = CollectionsKt.toList((Collection) itemList);
                return new OverlayServiceConnector(context, itemCopy, config);
        }
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DebugViewManager getInstance() {
            return SingletonHolder.instance.getManager();
        }
    }

}
