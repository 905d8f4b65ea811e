/*
 * Builds a DebugPanelController from the context and options on the first start, gives it the item
 * list, and shows it on each start; ConnectOptions carries the panel's appearance values to the
 * controller.
 */
package app.monitor;

import android.content.Context;

import java.util.List;

/**
 * Puts the debug panel with its items on screen (DebugViewManager.show).
 */
public final class OverlayServiceConnector {
    private final Context context;
    private final List<DebugItem<?>> items;
    private final ConnectOptions options;
    private DebugPanelController panel;

    public OverlayServiceConnector(Context context, List<DebugItem<?>> items, ConnectOptions options) {
        this.context = context;
        this.items = items;
        this.options = options;
    }

    public final void start() {
        // The panel is created only once, so setItems runs a single time per connector; every
        // later start reuses that panel and only calls show again.
        if (panel == null) {
            panel = new DebugPanelController(context, options);
            panel.setItems(items);
        }
        panel.show();
    }

    public static final class ConnectOptions {
        private final int backgroundColor;
        private final int panelWidth;
        private final int padding;
        private final boolean expanded;

        public ConnectOptions(int backgroundColor, int panelWidth, int padding, boolean expanded) {
            this.backgroundColor = backgroundColor;
            this.panelWidth = panelWidth;
            this.padding = padding;
            this.expanded = expanded;
        }

        public final int getBackgroundColor() {
            return backgroundColor;
        }

        public final int getPanelWidth() {
            return panelWidth;
        }
    }
}
