package app.monitor;

import org.json.JSONObject;

/** Receives the statistics JSON of a download (SegmentErrorReporter.reportStats) under its tag. */
public interface IJsonCallback {
    String getTag();

    void onJsonReceived(JSONObject json);
}
