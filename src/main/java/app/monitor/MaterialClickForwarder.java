package app.monitor;

import com.eldedor.android.mediation.api.OnMaterialClickListener;

class MaterialClickForwarder implements OnMaterialClickListener {
    private OnMaterialClickListener listener;

    MaterialClickForwarder() {
    }

    @Override
    public void onMaterialClick() {
        if (this.listener != null) {
            this.listener.onMaterialClick();
        }
    }

    void clearListener() {
        this.listener = null;
    }
}
