/*
 * Adapts the app-log analytics backend to the AnalyticsTracker interface. register creates one
 * shared instance and hands it to the tracker registry. init configures the backend from the
 * account config, and the lifecycle and event methods forward to AppLogTracker, GameEventReporter
 * and CustomEventReporter. Every forwarding method does nothing until init has succeeded, so init
 * must run before events can be reported. Typed events are routed by their subclass, while
 * free-form events are first converted to a JSONObject.
 */
package app.monitor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;
import android.content.Context;

import com.daltedex.business.base.AccountConfig;
import com.daltedex.business.bbase;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsSdk extends AnalyticsTracker {
    /**
     * Volatile so the double-checked creation in SdkRegistrar.register sees a fully built instance
     * from any thread.
     */
    private static volatile AnalyticsSdk instance;
    /**
     * Holds the static register entry point, shared by all callers of register().
     */
    public static final SdkRegistrar REGISTRAR = new SdkRegistrar((DefaultConstructorMarker) null);
    /**
     * Set only at the end of a successful init, and checked by onResume, onPause and both
     * trackEvent overloads before they forward anything.
     */
    private boolean initialized;

    public static final void setInstance(AnalyticsSdk sdk) {
        instance = sdk;
    }

    public static final AnalyticsSdk getInstance() {
        return instance;
    }

    @Override
    public void init() {
        AccountConfig config = bbase.getAccountConfig();
        AccountConfig.TTAppLogBean ttAppLog = config.getTtAppLog();
        // Without a TT app-log section in the account config the backend is never initialized, and
        // all tracking stays disabled.
        if (ttAppLog != null) {
            // Debug builds get the more verbose level 2, release builds level 4.
            Logger.setLogLevel(bbase.isDebug() ? 2 : 4);
            AppLogConfig appLogConfig = AppLogConfig.create((Context) bbase.getContext()).setAppName(ttAppLog.getAppName());
            String appId = ttAppLog.getAppId();
            // parseInt throws NumberFormatException for a non-numeric or null app id; that escapes
            // init and leaves initialized false.
            AppLogTracker.init(appLogConfig.setAppId(Integer.parseInt(appId)).setChannel(bbase.getChannelCode()).build());
            initialized = true;
        }

    }

    @Override
    public void onResume(Activity activity) {
        if (initialized) {
            AppLogTracker.onResume((Context) activity);
        }

    }

    @Override
    public void onPause(Activity activity) {
        if (initialized) {
            AppLogTracker.onPause((Context) activity);
        }

    }

    @Override
    public void trackEvent(EventData eventData) {
        if (initialized) {
            EventData event;
            // Checks run in this order and the first matching subtype wins; an EventData of any
            // other subtype is dropped without a report. Each branch unpacks the subtype's getters
            // into the matching GameEventReporter call, in that method's argument order.
            if (eventData instanceof EventData.LoginEvent) {
                event = eventData;
                GameEventReporter.onLogin(((EventData.LoginEvent)event).getMethod(), ((EventData.LoginEvent)event).isSuccess());
            } else if (eventData instanceof EventData.RegisterEvent) {
                event = eventData;
                GameEventReporter.onRegister(((EventData.RegisterEvent)event).getMethod(), ((EventData.RegisterEvent)event).isSuccess());
            } else if (eventData instanceof EventData.AccountEvent) {
                event = eventData;
                GameEventReporter.onAccessAccount(((EventData.AccountEvent)event).getAccountType(), ((EventData.AccountEvent)event).isSuccess());
            } else if (eventData instanceof EventData.QuestEvent) {
                event = eventData;
                GameEventReporter.onQuest(((EventData.QuestEvent)event).getQuestId(), ((EventData.QuestEvent)event).getQuestType(), ((EventData.QuestEvent)event).getQuestName(), ((EventData.QuestEvent)event).getQuestNo(), ((EventData.QuestEvent)event).isSuccess(), ((EventData.QuestEvent)event).getDescription());
            } else if (eventData instanceof EventData.LevelEvent) {
                GameEventReporter.onLevelUp(((EventData.LevelEvent) eventData).getLevel());
            } else if (eventData instanceof EventData.ContentEvent) {
                event = eventData;
                GameEventReporter.onViewContent(((EventData.ContentEvent)event).getContentType(), ((EventData.ContentEvent)event).getContentId(), ((EventData.ContentEvent)event).getContentName());
            } else if (eventData instanceof EventData.ContentUnlockEvent) {
                event = eventData;
                GameEventReporter.onUnlockContent(((EventData.ContentUnlockEvent)event).getContentType(), ((EventData.ContentUnlockEvent)event).getContentName(), ((EventData.ContentUnlockEvent)event).getContentId(), ((EventData.ContentUnlockEvent)event).getContentNum(), ((EventData.ContentUnlockEvent)event).isSuccess());
            } else if (eventData instanceof EventData.VirtualPurchaseEvent) {
                event = eventData;
                GameEventReporter.onVirtualPurchase(((EventData.VirtualPurchaseEvent)event).getContentType(), ((EventData.VirtualPurchaseEvent)event).getContentName(), ((EventData.VirtualPurchaseEvent)event).getContentId(), ((EventData.VirtualPurchaseEvent)event).getContentNum(), ((EventData.VirtualPurchaseEvent)event).isVirtualCurrency(), ((EventData.VirtualPurchaseEvent)event).getVirtualCurrency(), ((EventData.VirtualPurchaseEvent)event).getCurrency(), ((EventData.VirtualPurchaseEvent)event).isSuccess());
            } else if (eventData instanceof EventData.PaymentEvent) {
                event = eventData;
                GameEventReporter.onPurchase(((EventData.PaymentEvent)event).getContentType(), ((EventData.PaymentEvent)event).getContentName(), ((EventData.PaymentEvent)event).getContentId(), ((EventData.PaymentEvent)event).getContentNum(), ((EventData.PaymentEvent)event).getPaymentChannel(), ((EventData.PaymentEvent)event).getCurrency(), ((EventData.PaymentEvent)event).isSuccess(), ((EventData.PaymentEvent)event).getCurrencyAmount());
            }
        }

    }

    @Override
    public void trackEvent(String eventName, Map<String, ? extends Object> props) {
        if (initialized) {
            // Built even when props is null, so an event without properties is still reported,
            // with an empty object.
            JSONObject propsJson = new JSONObject();
            if (props != null) {
                Iterator iterator = props.entrySet().iterator();

                while(iterator.hasNext()) {
                    Object obj = iterator.next();
                    Map.Entry entry = (Map.Entry)obj;

                    try {
                        // putOpt skips an entry whose key is null, and the value can never be null
                        // after toJsonValue.
                        propsJson.putOpt((String)entry.getKey(), toJsonValue(entry.getValue()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            CustomEventReporter.report(eventName, propsJson);
        }

    }

    /**
     * Integer and String pass through unchanged, and anything else becomes its String.valueOf
     * text. For example 3L, true and null become "3", "true" and "null".
     */
    private final Object toJsonValue(Object value) {
        if (value instanceof Integer) {
            return value;
        } else {
            return value instanceof String ?  value : String.valueOf(value);
        }
    }

    public static final void register() {
        REGISTRAR.register();
    }

    public static final class SdkRegistrar {
        private SdkRegistrar() {
        }

        public SdkRegistrar(DefaultConstructorMarker marker) {
            this();
        }

        public final void register() {
            // Double-checked locking: the unlocked read avoids synchronizing once the instance
            // exists, and the locked re-read stops two threads from both creating one.
            AnalyticsSdk instance = AnalyticsSdk.getInstance();
            if (instance == null) {
                synchronized(this) {
                    instance = AnalyticsSdk.getInstance();
                    if (instance == null) {
                        instance = new AnalyticsSdk();
                        AnalyticsSdk.setInstance(instance);
                    }
                }
            }
            // Runs on every call, even when the instance already existed, so repeated register
            // calls pass the same object to the registry again.
            bbase.trackerRegistry.register((AnalyticsTracker) instance);
        }
    }
}
