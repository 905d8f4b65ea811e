package app.monitor;

import java.util.List;

public class AdConfig2 {
    private String name;
    private List<AdConfigItem> items;

    private String label;

    public String getName() {
        return this.name;
    }

    public String getLabel() {
        return this.label;
    }

    public List<AdConfigItem> getItems() {
        return this.items;
    }

    public void setItems(List<AdConfigItem> items) {
        this.items = items;
    }

    public static class AdConfigItem {
        private int width;
        private int height;
        private String title;

        public String getTitle() {
            return this.title;
        }

        public void setWidth(int w) {
            this.width = w;
        }

        public void setHeight(int h) {
            this.height = h;
        }
    }
}
