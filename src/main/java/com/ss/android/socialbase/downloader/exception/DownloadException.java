package com.ss.android.socialbase.downloader.exception;

import android.os.Parcel;
import android.os.Parcelable;

import app.monitor.DownloadUtils2;
import app.monitor.StringDecoder;

public class DownloadException extends Exception implements Parcelable {
    public static final Parcelable.Creator<DownloadException> CREATOR = new Parcelable.Creator<DownloadException>() {

        @Override
        public DownloadException createFromParcel(Parcel source) {
            return new DownloadException(source);
        }

        @Override
        public DownloadException[] newArray(int size) {
            return new DownloadException[size];
        }
    };

    private String description;
    private int errorCode;

    public DownloadException(){
        super();
    }

    public DownloadException(int code, String description) {
        super(StringDecoder.decode("") + description);
        this.description = StringDecoder.decode("") + description;
        this.errorCode = code;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public DownloadException(int code, Throwable throwable) {
        this(code, DownloadUtils2.throwableToString(throwable));
    }

    protected DownloadException(Parcel source) {
        readFromParcel(source);
    }

    public void readFromParcel(Parcel source) {
        errorCode = source.readInt();
        description = source.readString();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
