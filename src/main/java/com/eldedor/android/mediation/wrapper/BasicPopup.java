package com.eldedor.android.mediation.wrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.api.OnMaterialClickListener;
import com.eldedor.android.mediation.api.OnMaterialCloseListener;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.wrapper.interceptors.CompositeInterceptor;
import com.eldedor.android.mediation.wrapper.interceptors.NetworkInterceptor;

import app.monitor.StringDecoder;
import app.monitor.EventReporter4;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicPopup implements IBBaseMaterial {
    protected static final String TAG = StringDecoder.decode("");

    private static final String MATERIAL_TYPE = StringDecoder.decode("");

    public static final Companion Companion = new Companion(null);

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public Context context;

    private SimpleCallback requestCallback;

    private SimpleCallback showCallback;

    private OnMaterialClickListener clickListener;

    private OnMaterialCloseListener closeListener;

    private int adSpace;

    private long materialRequestTime;

    private HashMap<String, Object> usageMap = new HashMap<>();

    private final CompositeInterceptor interceptor = new CompositeInterceptor();

    {
        interceptor.add(new NetworkInterceptor());
    }

    private String materialType;

    public final Context getContext() {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return context;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        this.context = context;
    }

    public final SimpleCallback getRequestCallback() {
        return this.requestCallback;
    }

    public final void setRequestCallback(SimpleCallback simpleCallback) {
        this.requestCallback = simpleCallback;
    }

    public final SimpleCallback getShowCallback() {
        return this.showCallback;
    }

    public final void setShowCallback(SimpleCallback simpleCallback) {
        this.showCallback = simpleCallback;
    }

    public final OnMaterialClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(OnMaterialClickListener onMaterialClickListener) {
        this.clickListener = onMaterialClickListener;
    }

    public final OnMaterialCloseListener getCloseListener() {
        return this.closeListener;
    }

    public final void setCloseListener(OnMaterialCloseListener onMaterialCloseListener) {
        this.closeListener = onMaterialCloseListener;
    }

    public final int getAdSpace() {
        return this.adSpace;
    }

    public final void setAdSpace(int adSpace) {
        this.adSpace = adSpace;
    }

    public final HashMap<String, Object> getUsageMap() {
        return this.usageMap;
    }

    public final void setUsageMap(HashMap<String, Object> hashMap) {
        Intrinsics.checkNotNull(hashMap, StringDecoder.decode(""));
        this.usageMap = hashMap;
    }

    public final String getMaterialType() {
        return this.materialType;
    }

    public final void setMaterialType(String materialType) {
        this.materialType = materialType;
        if (this.materialType != null) {
            this.usageMap.put(MATERIAL_TYPE, this.materialType);
        }
    }

    @Override // IBBaseMaterial
    public void checkAndRequestMaterial() {
        MLog mLog = MLog.INSTANCE;
        String tag = TAG;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(this.adSpace);
        sb.append(StringDecoder.decode(""));
        mLog.d(tag, sb.toString());
        String isShowable = isShowable();
        if (Intrinsics.areEqual((Object) StringDecoder.decode(""), (Object) isShowable)) {
            requestMaterial();
        } else {
            callFailNoNull$library_release(this.requestCallback);
        }
    }

    @Override // IBBaseMaterial
    public void requestMaterial() {
        if (isCacheMaterial()) {
            MLog mLog = MLog.INSTANCE;
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(this.adSpace);
            sb.append(StringDecoder.decode(""));
            mLog.d(tag, sb.toString());
            callSuccessNoNull$library_release(this.requestCallback);
            return;
        }
        this.materialRequestTime = SystemClock.elapsedRealtime();
        MediationManager.getInstance().requestMaterial(this.adSpace, new LoadMaterialCallBack() {
            @Override // com.eldedor.android.mediation.api.LoadMaterialCallBack
            public void onFinished() {
                MLog mLog2 = MLog.INSTANCE;
                String tag = StringDecoder.decode("");
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(""));
                sb2.append(BasicPopup.this.getAdSpace());
                sb2.append(StringDecoder.decode(""));
                mLog2.d(tag, sb2.toString());
                HashMap hashMap = new HashMap();
                hashMap.put(StringDecoder.decode(""),
                        Long.valueOf(SystemClock.elapsedRealtime() - BasicPopup.this.materialRequestTime));
                hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                MediationWrapper.INSTANCE.getDataCollector().record(StringDecoder.decode(""), hashMap);
                BasicPopup basicPopup = BasicPopup.this;
                basicPopup.callSuccessNoNull$library_release(basicPopup.getRequestCallback());
            }

            @Override // com.eldedor.android.mediation.api.LoadMaterialCallBack
            public void onFailed() {
                MLog mLog2 = MLog.INSTANCE;
                String tag = StringDecoder.decode("");
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(""));
                sb2.append(BasicPopup.this.getAdSpace());
                sb2.append(StringDecoder.decode(""));
                mLog2.d(tag, sb2.toString());
                HashMap hashMap = new HashMap();
                hashMap.put(StringDecoder.decode(""),
                        Long.valueOf(SystemClock.elapsedRealtime() - BasicPopup.this.materialRequestTime));
                hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                MediationWrapper.INSTANCE.getDataCollector().record(StringDecoder.decode(""), hashMap);
                BasicPopup basicPopup = BasicPopup.this;
                basicPopup.callFailNoNull$library_release(basicPopup.getRequestCallback());
            }
        });
    }

    @Override // IBBaseMaterial
    public boolean isCacheMaterial() {
        return MediationManager.getInstance().hasCache(this.adSpace);
    }

    @Override // IBBaseMaterial
    public boolean checkAndShowMaterial() {
        MLog mLog = MLog.INSTANCE;
        String tag = TAG;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(this.adSpace);
        sb.append(StringDecoder.decode(""));
        mLog.d(tag, sb.toString());
        EventReporter4.getInstance().reportLoad(this.adSpace, (Map) this.usageMap);
        this.interceptor.opportunity();
        String isShowable = isShowable();
        if (Intrinsics.areEqual((Object) StringDecoder.decode(""), (Object) isShowable)) {
            return showMaterial(this.adSpace);
        }
        EventReporter4.getInstance().reportError(this.adSpace, (Map) this.usageMap);
        recordShownFailed(isShowable);
        callFailNoNull$library_release(this.showCallback);
        return false;
    }

    protected final void recordShownFailed(String reason) {
        Intrinsics.checkNotNull(reason, StringDecoder.decode(""));
        HashMap hashMap = new HashMap(this.usageMap);
        hashMap.put(StringDecoder.decode(""), Integer.valueOf(this.adSpace));
        hashMap.put(StringDecoder.decode(""), reason);
        MediationWrapper.INSTANCE.getDataCollector().record(StringDecoder.decode(""), hashMap);
    }

    @Override // IBBaseMaterial
    public boolean showMaterial(final int adSpace) {
        MLog mLog = MLog.INSTANCE;
        String tag = TAG;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(adSpace);
        sb.append(StringDecoder.decode(""));
        mLog.d(tag, sb.toString());
        IPopupMaterial material = MediationManager.getInstance().fetchPopupMaterial(adSpace);
        if (material != null && !material.isExpired()) {
            onStartShowMaterial(material);
            material.setOnMaterialClickListener(new OnMaterialClickListener() {
                @Override // com.eldedor.android.mediation.api.OnMaterialClickListener
                public final void onMaterialClick() {
                    EventReporter4.getInstance().reportClick(adSpace, (Map) BasicPopup.this.getUsageMap());
                    if (BasicPopup.this.getClickListener() != null) {
                        OnMaterialClickListener clickListener = BasicPopup.this.getClickListener();
                        if (clickListener == null) {
                            Intrinsics.throwNpe();
                        }
                        clickListener.onMaterialClick();
                    }
                }
            });
            material.setOnMaterialCloseListener(new OnMaterialCloseListener() {
                @Override // com.eldedor.android.mediation.api.OnMaterialCloseListener
                public final void onMaterialClose() {
                    EventReporter4.getInstance().reportDismiss(adSpace, (Map) BasicPopup.this.getUsageMap());
                    if (BasicPopup.this.getCloseListener() != null) {
                        OnMaterialCloseListener closeListener = BasicPopup.this.getCloseListener();
                        if (closeListener == null) {
                            Intrinsics.throwNpe();
                        }
                        closeListener.onMaterialClose();
                    }
                    BasicPopup.Companion.getHANDLER().postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            MediationWrapper.INSTANCE.getLifecycle().dismissAll();
                        }
                    }, 1000L);
                }
            });
            material.showAsPopup();
            EventReporter4.getInstance().reportShow(adSpace, (Map) this.usageMap);
            callSuccessNoNull$library_release(this.showCallback);
            onShowMaterial(material);
            this.interceptor.impression();
            MLog mLog2 = MLog.INSTANCE;
            String tag2 = TAG;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(""));
            sb2.append(adSpace);
            sb2.append(StringDecoder.decode(""));
            mLog2.d(tag2, sb2.toString());
            return true;
        }
        MLog mLog3 = MLog.INSTANCE;
        String tag3 = TAG;
        StringBuilder sb3 = new StringBuilder();
        sb3.append(StringDecoder.decode(""));
        sb3.append(adSpace);
        sb3.append(StringDecoder.decode(""));
        mLog3.d(tag3, sb3.toString());
        recordShownFailed(StringDecoder.decode(""));
        if (material != null) {
            material.destroy();
        }
        callFailNoNull$library_release(this.showCallback);
        return false;
    }

    @Override // IBBaseMaterial
    public String isShowable() {
        return this.interceptor.canImpression();
    }

    public final void addCustomUsageMap(HashMap<String, Object> map) {
        Intrinsics.checkNotNull(map, StringDecoder.decode(""));
        this.usageMap.putAll((Map) map);
    }

    public final void addInterceptor(Interceptor interceptor) {
        Intrinsics.checkNotNull(interceptor, StringDecoder.decode(""));
        this.interceptor.add(interceptor);
    }

    public final void removeInterceptor(Interceptor interceptor) {
        Intrinsics.checkNotNull(interceptor, StringDecoder.decode(""));
        this.interceptor.remove(interceptor);
    }

    public final void addInterceptors(List<? extends Interceptor> list) {
        Intrinsics.checkNotNull(list, StringDecoder.decode(""));
        this.interceptor.addAll(list);
    }

    public final void callFailNoNull$library_release(SimpleCallback simpleCallback) {
        if (simpleCallback != null) {
            simpleCallback.onFail();
        }
    }

    public final void callSuccessNoNull$library_release(SimpleCallback simpleCallback) {
        if (simpleCallback != null) {
            simpleCallback.onSuccess();
        }
    }

    protected final void onShowMaterial(IPopupMaterial iPopupMaterial) {
        Intrinsics.checkNotNull(iPopupMaterial, StringDecoder.decode(""));
    }

    protected final void onStartShowMaterial(IPopupMaterial iPopupMaterial) {
        Intrinsics.checkNotNull(iPopupMaterial, StringDecoder.decode(""));
    }

    public interface SimpleCallback {
        void onFail();

        void onSuccess();
    }

    protected static final Handler getHANDLER() {
        return HANDLER;
    }

    public static final class Companion {
        protected static void HANDLER$annotations() {
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        protected final Handler getHANDLER() {
            return BasicPopup.HANDLER;
        }
    }
}
