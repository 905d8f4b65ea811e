package app.monitor;

import com.daltedex.business.bbase;
import com.daltedex.business.func.material.enterskip.EnterSkipMaterial;
import com.daltedex.business.func.material.resume.ResumeMaterial;

public class PopupComponentImpl implements PopupComponent {
    private volatile static PopupComponentImpl instance;
    private final static Object lock = new Object();
    private boolean enabled;
    private PopupComponentImpl() {

    }

    public static void init() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PopupComponentImpl();
                }
            }
        }
        bbase.components.register(instance);
    }

    @Override
    public void clear() {
        bbase.getMaterialComponent().prepare();
    }

    @Override
    public EnterPopup getEnterPopup() {
        return EnterPopup.getInstance();
    }

    @Override
    public ExitPopup getExitPopup() {
        return ExitPopup.getInstance();
    }


    @Override
    public ResumeMaterial getResumeMaterial() {
        return ResumeMaterial.getInstance();
    }

    @Override
    public EnterSkipMaterial getEnterSkipMaterial() {
        return EnterSkipMaterial.getInstance();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
