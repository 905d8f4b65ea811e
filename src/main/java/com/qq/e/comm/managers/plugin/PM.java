package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.plugin.POFactoryImpl;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.SignatureVerifier;

/**
 * The plugin manager: keeps the plugin's version and signature, hands out its object factory, takes
 * updates (a signed plugin at an address) and rolls a failing plugin back to the bundled one.
 */
public class PM {
    private static final String PREFS = "gdt_plugin";
    private final Context context;
    private POFactory factory;

    public PM(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized POFactory getPOFactory() throws ProxyListener {
        if (factory == null) {
            try {
                factory = new POFactoryImpl(context);
            } catch (RuntimeException e) {
                throw new ProxyListener("plugin factory not available", e);
            }
        }
        return factory;
    }

    public String getLocalSig() {
        return prefs().getString("sig", "");
    }

    public int getPluginVersion() {
        return prefs().getInt("version", POFactoryImpl.VERSION);
    }

    /** Takes a plugin update when its signature passes; the plugin is fetched from the address on the next start. */
    public void update(String sig, String url) {
        if (SignatureVerifier.getInstance().verify(sig, url)) {
            prefs().edit().putString("sig", sig).putString("update_url", url).apply();
        } else {
            GDTLogger.e("plugin update refused: " + url);
        }
    }

    /** Drops the stored plugin's state: the bundled plugin serves from the next start. */
    public void autoRollbackPlugin(String reason) {
        GDTLogger.e("plugin rolled back: " + reason);
        prefs().edit().clear().apply();
        synchronized (this) {
            factory = null;
        }
    }
}
