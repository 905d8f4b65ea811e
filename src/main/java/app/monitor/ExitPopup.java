package app.monitor;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.daltedex.business.base.AccountConfig;
import com.daltedex.business.bbase;

import java.util.HashMap;

public class ExitPopup extends MaterialController {
    private static ExitPopup instance;
    private static Handler handler = new Handler();
    public interface FragmentFactory {
        Fragment createFragment();
    }

    private FragmentFactory fragmentFactory;
    private long delayMillis = 1500;
    private boolean popupShown;

    private Runnable delayedShowTask = new Runnable() {
        @Override
        public void run() {
            if (!isShowing()) {
                close();
            }
        }
    };

    public static ExitPopup getInstance() {
        if (instance == null) {
            synchronized (ExitPopup.class) {
                if (instance == null) {
                    instance = new ExitPopup();
                }
            }
        }
        return instance;
    }

    private ExitPopup() {
    }

    @Override
    public AccountConfig.MaterialBean getMaterial() {
        if (material == null) {
            if (bbase.getAccountConfig().getMaterial() != null
                    && bbase.getAccountConfig().getMaterial().getExit() != null) {
                material = bbase.getAccountConfig().getMaterial().getExit();
            } else {
                material = new AccountConfig.MaterialBean();
                material.setType(StringDecoder.decode(""));
            }
        }
        return material;
    }

    @Override
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        if (bbase.getMaterialComponent().getEnterMaterial().isShown()) {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        return params;
    }

    @Override
    public void close(int delay) {
        handler.removeCallbacks(delayedShowTask);
        super.close(delay);
    }

    // 延迟后若未展示则关闭
    public void scheduleShow(long delayMillis) {
        handler.postDelayed(delayedShowTask, delayMillis);
    }

    public void reportExitPopup() {
        int davinciId = getMaterial().getDavinciId();
        bbase.getUsageRecorder().trackMaterial(davinciId, getParams());
        String popupKey = getPopupKey();
        String requestId = AppInfo.hash(bbase.getVersion() + StringDecoder.decode("") + System.currentTimeMillis());
        if (StringDecoder.decode("").equals(popupKey)) {
            bbase.getUsageRecorder().trackMaterialRequest(davinciId, getParams(), requestId);
        }

    }

    public Fragment getFragment() {
        if (fragmentFactory != null) {
            return fragmentFactory.createFragment();
        }
        return null;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public boolean isPopupShown() {
        return popupShown;
    }
}
