package com.bytedance.sdk.openadsdk.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.monitor.StringDecoder;

import java.lang.reflect.Method;

public class StorageManagerHelper {

    private static StorageManagerHelper instance = null;

    private Context context = null;
    private Object storageManager = null;
    private Method getVolumeListMethod = null;
    private Method getVolumeStateMethod = null;

    private StorageManagerHelper() {
        context = SdkContext.getContext();
        if(context != null) {

            storageManager = context.getSystemService(StringDecoder.decode(""));
            try {
                getVolumeListMethod = storageManager.getClass().getMethod(StringDecoder.decode(""));
                getVolumeStateMethod = storageManager.getClass().getMethod(StringDecoder.decode(""), String.class);
            } catch (Exception ex1) {

                ex1.printStackTrace();
            }

        }
    }

    public static StorageManagerHelper getInstance() {

        if(instance == null) {
            synchronized (StorageManagerHelper.class) {
                if(instance == null) {
                    instance = new StorageManagerHelper();
                }
            }
        }
        return instance;
    }


    public boolean  isAnyVolumeMounted() {

        if(storageManager != null && getVolumeListMethod != null && getVolumeStateMethod != null) {
            try {
                Object _mObjVolumes[] = (Object[]) getVolumeListMethod.invoke(storageManager);

                if(_mObjVolumes == null || _mObjVolumes.length == 0) {
                    return false;
                }

                Method getPathMethod = _mObjVolumes[0].getClass().getMethod(StringDecoder.decode(""));

                Method isRemovableMethod = _mObjVolumes[0].getClass().getMethod(StringDecoder.decode(""));
                if(getPathMethod == null || isRemovableMethod == null) {
                    return false;
                }

                for(Object _mObj : _mObjVolumes) {
                    boolean isRemovable = (Boolean) isRemovableMethod.invoke(_mObj);
                    if(!isRemovable) {
                        continue;
                    }

                    String path = (String) getPathMethod.invoke(_mObj);

                    Object state = getVolumeStateMethod.invoke(storageManager, path);

                    if(state.equals(StringDecoder.decode(""))) {
                        return true;
                    }
                }
            } catch(Exception ex1) {
                ex1.printStackTrace();
            }
        }

        return false;

    }

}
