package app.monitor;

public class TaskSettings {
    public String title;
    public String summary="";
    public String url;
    public String mimeType;
    public String content;

    public TaskSettings(MediaPayloadBuilder builder){
        this.title=builder.title;
        this.summary=builder.summary;
        this.url=builder.url;
        this.mimeType=builder.mimeType;
        this.content=builder.content;
    }
    public static class MediaPayloadBuilder{
        private String title;
        private String content;
        private String url;
        private String summary;
        private String mimeType;
        public MediaPayloadBuilder setTitle(String value){
            this.title=value;
            return this;
        }
        public MediaPayloadBuilder setSummary(String value){
            this.summary=value;
            return this;
        }
        public MediaPayloadBuilder setMimeType(String value){
            this.mimeType=value;
            return this;
        }
        public MediaPayloadBuilder setContent(String value){
            this.content=value;
            return this;
        }
        public TaskSettings build(){
            return new TaskSettings(this);
        }
    }

}
