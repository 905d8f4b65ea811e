package app.monitor;

import com.ss.android.common.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the vendor analytics SDK's typed-event helper (outside code that cannot be had here):
 * each typed event goes to the AppLog stand-in with its fields.
 */
public class GameEventReporter {

    private static void report(String name, Object... fields) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i + 1 < fields.length; i += 2) {
                params.put((String) fields[i], fields[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.ccc(null, "game", name, null, 0, 0, false, params);
    }

    public static void onLogin(String method, boolean success) {
        report("login", "method", method, "success", success);
    }

    public static void onRegister(String method, boolean success) {
        report("register", "method", method, "success", success);
    }

    public static void onAccessAccount(String accountType, boolean success) {
        report("access_account", "type", accountType, "success", success);
    }

    public static void onQuest(String questId, String questType, String questName, int questNo, boolean success,
                               String description) {
        report("quest", "id", questId, "type", questType, "name", questName, "no", questNo, "success", success,
                "description", description);
    }

    public static void onLevelUp(int level) {
        report("level_up", "level", level);
    }

    public static void onViewContent(String contentType, String contentId, String contentName) {
        report("view_content", "type", contentType, "id", contentId, "name", contentName);
    }

    public static void onUnlockContent(String contentType, String contentName, String contentId, int contentNum,
                                       boolean success) {
        report("unlock_content", "type", contentType, "name", contentName, "id", contentId, "num", contentNum,
                "success", success);
    }

    public static void onVirtualPurchase(String contentType, String contentName, String contentId, int contentNum,
                                         boolean isVirtualCurrency, String virtualCurrency, String currency,
                                         boolean success) {
        report("virtual_purchase", "type", contentType, "name", contentName, "id", contentId, "num", contentNum,
                "is_virtual", isVirtualCurrency, "virtual_currency", virtualCurrency, "currency", currency,
                "success", success);
    }

    public static void onPurchase(String contentType, String contentName, String contentId, int contentNum,
                                  String paymentChannel, String currency, boolean success, int currencyAmount) {
        report("purchase", "type", contentType, "name", contentName, "id", contentId, "num", contentNum,
                "channel", paymentChannel, "currency", currency, "success", success, "amount", currencyAmount);
    }
}
