/*
 * Receives native ad results from the Baidu SDK and forwards them to a MaterialLoader. A failure
 * or an empty list reports both an ECPM failure and a load failure; otherwise each non-null
 * response becomes a numbered NativeMaterial and the list goes to onLoadSucceed.
 */
package com.eldedor.android.mediation.impl.bd;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class NativeLoadListener implements BaiduNative.BaiduNativeNetworkListener{
    final MaterialLoader loader;
    final Context context;
    NativeLoadListener(MaterialLoader loader, Context context){
        this.loader = loader;
        this.context = context;
    }
    @Override
    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        loader.onEcpmUpdateFailed();
        loader.onLoadFailed(nativeErrorCode.name());
    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        if(list == null || list.size() == 0){
            loader.onEcpmUpdateFailed();
            loader.onLoadFailed(StringDecoder.decode("W18AUhFXXBYQTBJWBUc="));
        } else {
            List<EmbeddedMaterialImpl> adList = new ArrayList<>();
            for(NativeResponse response : list){
                if(response != null ){
                    // The level is a string scaled down by 100, so "250" gives 2.5; a non-numeric
                    // value leaves ecpm at 0 and reports a failure, while an empty value reports
                    // nothing.
                    String ecpmLevel = response.getECPMLevel() ;
                    if(!TextUtils.isEmpty(ecpmLevel)) {
                        double ecpm = 0;
                        try {
                            ecpm = Double.parseDouble(ecpmLevel)/100;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if(ecpm > 0){
                            loader.onEcpmUpdated(ecpm);
                        } else {
                            loader.onEcpmUpdateFailed();
                        }
                    }
                    EmbeddedMaterialImpl ad = new NativeMaterial(context, response);
                    // Counts only kept responses, so [r0, null, r2] yields sequences 0 and 1 with
                    // no gap.
                    ad.sequence = adList.size();
                    adList.add(ad);
                }
            }
            loader.onLoadSucceed(adList);
        }
    }

}
