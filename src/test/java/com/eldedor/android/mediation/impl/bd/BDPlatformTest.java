/*
 * Tests the BD mediation adapter. checkInitConfig must reject a config without an app sid. Popup
 * and strip each give one cached loader type, and draw gives none. A native load through the first
 * embedded loader type hands one material to an ILoadImplListener. A click on a registered view
 * reaches the material's click listener. With BaiduNative.noFill set, the same load reports an
 * ecpm failure, then a load failure.
 */
package com.eldedor.android.mediation.impl.bd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.baidu.mobad.feeds.BaiduNative;
import com.eldedor.android.mediation.impl.ILoadImplListener;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Baidu adapter against the SDK's stand-in: init config check, one cached loader type per format,
 * native loads and failures handed to the mediation's listener, and clicks through the click aspect.
 */
@RunWith(RobolectricTestRunner.class)
public class BDPlatformTest {
    /**
     * Each listener callback appends a short text, so assertions compare the whole ordered
     * sequence as one string.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Materials from successful loads, used by the click checks.
     */
    private final List<MaterialImpl> loaded = new ArrayList<>();

    @After
    public void tearDown() {
        // noFill is static; resetting it keeps one test's no-fill from reaching later loads.
        BaiduNative.noFill = false;
    }

    private final ILoadImplListener listener = new ILoadImplListener() {
        @Override
        public void onEcpmUpdateFailed() {
            events.add("ecpm failed");
        }

        @Override
        public void onEcpmUpdated(double ecpm) {
            events.add("ecpm " + ecpm);
        }

        @Override
        public void onLoadFailed(Throwable e) {
            events.add("failed " + e);
        }

        @Override
        public void onLoadFailed(int errorCode) {
            events.add("failed " + errorCode);
        }

        @Override
        public void onLoadFailed(int errorCode, String message) {
            events.add("failed " + errorCode + " " + message);
        }

        @Override
        public void onLoadSucceed(MaterialImpl material) {
            // The single-material form goes through the list form, so both record the same event
            // text.
            onLoadSucceed(Collections.singletonList(material));
        }

        @Override
        public void onLoadSucceed(List<MaterialImpl> materials) {
            events.add("loaded " + materials.size());
            loaded.addAll(materials);
        }

        @Override
        public void recordErrorCode(String event, int errorCode) {
        }
    };

    /**
     * One native load: the first embedded loader type, a LoadImpl created with "7",
     * requestMediation with the arguments shown, then a main-looper drain so posted callbacks
     * arrive before the assertions.
     */
    private void load(BDPlatform platform) {
        IMaterialLoaderType type = platform.getEmbeddedType().get(0);
        LoadImpl loadImpl = type.createLoadImpl("7");
        loadImpl.setLoadImplListener(listener);
        loadImpl.requestMediation(RuntimeEnvironment.getApplication(), 1, false, Collections.emptyMap());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initConfigNeedsAppSidAndEachFormatHasOneLoaderType() throws Exception {
        BDPlatform platform = new BDPlatform();
        try {
            // An empty JSONObject has no app sid, so IllegalArgumentException must come out;
            // reaching the next line means the config was accepted.
            platform.checkInitConfig(RuntimeEnvironment.getApplication(), new JSONObject());
            throw new AssertionError("an empty app sid is accepted");
        } catch (IllegalArgumentException expected) {
            // the adapter refuses to start without its app sid
        }
        // Two calls give the same instance, so the loader type is created once and cached.
        assertSame(platform.getPopupType().get(0), platform.getPopupType().get(0));
        assertTrue(platform.getPopupType().get(0) instanceof PopupLoader);
        assertTrue(platform.getStripType().get(0) instanceof StripLoader);
        // The draw format returns null, not an empty list.
        assertEquals(null, platform.getDrawType());
    }

    @Test
    public void nativeLoadHandsOnMaterialsWhoseClicksRunThroughTheAspect() {
        load(new BDPlatform());
        assertEquals("[loaded 1]", events.toString());
        NativeMaterial material = (NativeMaterial) loaded.get(0);
        // The first material of a load carries sequence 0.
        assertEquals(0, material.sequence);

        material.setOnMaterialClickListener(() -> events.add("clicked"));
        View view = new View(RuntimeEnvironment.getApplication());
        material.registerView(view);
        // performClick runs the handler set up by registerView, which must forward to the
        // material's click listener.
        view.performClick();
        assertEquals("[loaded 1, clicked]", events.toString());

        BaiduNative.noFill = true;
        load(new BDPlatform());
        // A no-fill load reports the ecpm failure first, then onLoadFailed with -1 and the message
        // shown, and hands on no material.
        assertEquals("[loaded 1, clicked, ecpm failed, failed -1 LOAD_AD_FAILED]", events.toString());
    }
}
