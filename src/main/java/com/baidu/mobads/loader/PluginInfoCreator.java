/*
 * Parcelable.Creator for PluginInfo. It rebuilds a PluginInfo from a Parcel through PluginInfo's
 * Parcel constructor and allocates typed arrays of the requested size.
 */
package com.baidu.mobads.loader;

import android.os.Parcel;
import android.os.Parcelable;

class PluginInfoCreator implements Parcelable.Creator<PluginInfo> {
    @Override
    public PluginInfo createFromParcel(Parcel source) {
        return new PluginInfo(source);
    }

    @Override
    public PluginInfo[] newArray(int size) {
        return new PluginInfo[size];
    }
}
