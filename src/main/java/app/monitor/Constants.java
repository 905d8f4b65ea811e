package app.monitor;

public class Constants {

    // Tag attached to every reported event
    public static String appTag = StringDecoder.decode("");
}
