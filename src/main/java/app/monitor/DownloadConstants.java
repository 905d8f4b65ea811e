package app.monitor;

public class DownloadConstants {
    public static String defaultValue = StringDecoder.decode("");
}
