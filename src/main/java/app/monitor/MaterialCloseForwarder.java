package app.monitor;

import com.eldedor.android.mediation.api.OnMaterialCloseListener;

class MaterialCloseForwarder implements OnMaterialCloseListener {
    private OnMaterialCloseListener listener;

    MaterialCloseForwarder() {
    }

    @Override
    public void onMaterialClose() {
        if (this.listener != null) {
            this.listener.onMaterialClose();
        }

    }

    void clearListener() {
        this.listener = null;
    }
}
