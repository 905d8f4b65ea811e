package app.monitor;

public class DownloadListener2 {
    private String eTag;
    public String getETag(){
        return eTag;
    }
}
