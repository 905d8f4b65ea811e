package com.daltedex.ads.naga.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TrackingParams(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TrackingParams[size];
    }
}
