package app.monitor;

import android.content.Context;
import android.view.ViewGroup;

import com.daltedex.business.func.carrack.BBaseMaterialViewCompat;
import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.eldedor.android.mediation.compat.MaterialViewCompat;

import java.lang.ref.WeakReference;

public class MaterialHolder {
    private WeakReference<MaterialViewCompat> materialViewRef;
    private WeakReference<BBaseMaterialViewCompat> baseMaterialViewRef;
    private int state;
    private MaterialState.Type stateType;
    private WeakReference<Context> contextRef;
    private WeakReference<ViewGroup> parentRef;
    private ICustomMaterialView customView;
    private ViewBinder viewBinder;
    private MaterialClickForwarder clickListener;
    private MaterialCloseForwarder closeListener;

    public void reset() {
        this.state = -1;
        this.stateType = null;
        if (this.clickListener != null) {
            this.clickListener.clearListener();
            clickListener = null;
        }

        if (this.closeListener != null) {
            this.closeListener.clearListener();
            closeListener = null;
        }

        if (this.viewBinder != null) {
            this.viewBinder.unbind();
            viewBinder = null;
        }

        if (this.contextRef != null) {
            this.contextRef.clear();
        }

        if (this.materialViewRef != null) {
            this.materialViewRef.clear();
        }

        if (this.baseMaterialViewRef != null) {
            this.baseMaterialViewRef.clear();
        }

        if (this.customView != null) {
            this.customView = null;
        }

        if (this.parentRef != null) {
            this.parentRef.clear();
        }

    }
}
