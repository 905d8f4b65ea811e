package com.daltedex.ads.naga.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingParams implements Parcelable {
    public static final Creator<TrackingParams> CREATOR = new ParcelCreator();
    public final ArrayList<String> firstUrls;
    public final ArrayList<String> secondUrls;
    public final ArrayList<String> thirdUrls;
    public final ArrayList<String> fourthUrls;

    public final ArrayList<String> copyNonEmpty(List<String> urls) {
        return (null == urls || 0 == urls.size()) ? null : new ArrayList(urls);
    }

    public TrackingParams(List<String> _urls1, List<String> _urls2, List<String> _urls3, List<String> _urls4) {
        this.firstUrls = this.copyNonEmpty(_urls1);
        this.secondUrls = this.copyNonEmpty(_urls2);
        this.thirdUrls = this.copyNonEmpty(_urls3);
        this.fourthUrls = this.copyNonEmpty(_urls4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.firstUrls);
        dest.writeStringList(this.secondUrls);
        dest.writeStringList(this.thirdUrls);
        dest.writeStringList(this.fourthUrls);
    }

    public static TrackingParams fromAdContext(AdInfo context) {
        AdCreative loader = context.mediaConfig.creative;
        return new TrackingParams(loader.firstTrackingUrls, loader.secondTrackingUrls,
                loader.thirdTrackingUrls, loader.fourthTrackingUrls);
    }

    public TrackingParams(Parcel in) {
        this.firstUrls = in.createStringArrayList();
        this.secondUrls = in.createStringArrayList();
        this.thirdUrls = in.createStringArrayList();
        this.fourthUrls = in.createStringArrayList();
    }

    public static TrackingParams fromJson(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        } else {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(content);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            List list1;
            try {
                list1 = NagaUtils.getStringList(jsonObject, StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            List list2;
            try {
                list2 = NagaUtils.getStringList(jsonObject, StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            List list3;
            try {
                list3 = NagaUtils.getStringList(jsonObject, StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            List list4;
            try {
                list4 = NagaUtils.getStringList(jsonObject, StringDecoder.decode(""));
                return new TrackingParams(list1, list2, list3, list4);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static TrackingParams merge(TrackingParams trackingParams1, TrackingParams trackingParams2) {
        ArrayList<String> _firUrls = new ArrayList<>();
        ArrayList<String> _secUrls = new ArrayList<>();
        ArrayList<String> _thrUrls = new ArrayList<>();
        ArrayList<String> _fouUrls = new ArrayList<>();
        if (null != trackingParams1) {
            appendAll(_firUrls, trackingParams1.firstUrls);
            appendAll(_secUrls, trackingParams1.secondUrls);
            appendAll(_thrUrls, trackingParams1.thirdUrls);
            appendAll(_fouUrls, trackingParams1.fourthUrls);
        }

        if (null != trackingParams2) {
            appendAll(_firUrls, trackingParams2.firstUrls);
            appendAll(_secUrls, trackingParams2.secondUrls);
            appendAll(_thrUrls, trackingParams2.thirdUrls);
            appendAll(_fouUrls, trackingParams2.fourthUrls);
        }

        return new TrackingParams(_firUrls, _secUrls, _thrUrls, _fouUrls);
    }

    public static void appendAll(List<String> to, List<String> from) {
        if (null != to && null != from && 0 != from.size()) {
            to.addAll(from);
        }
    }
}
