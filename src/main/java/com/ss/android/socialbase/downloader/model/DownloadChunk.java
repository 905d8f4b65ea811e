package com.ss.android.socialbase.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadChunk implements Parcelable {

    public static final Creator<DownloadChunk> CREATOR = new Creator<DownloadChunk>() {
        @Override
        public DownloadChunk createFromParcel(Parcel in) {
            return new DownloadChunk(in);
        }

        @Override
        public DownloadChunk[] newArray(int size) {
            return new DownloadChunk[size];
        }
    };
    private final String name;
    private final String value;

    public DownloadChunk(String name, String value) {
        this.name = name;
        this.value = value;
    }

    protected DownloadChunk(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
