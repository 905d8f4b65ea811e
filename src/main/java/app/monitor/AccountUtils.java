package app.monitor;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class AccountUtils {
    public static  String getAccountName(Context context, String accountType){
        if(context != null && AccountManager.get(context) != null) {
            Account[] accounts = AccountManager.get(context).getAccountsByType(accountType);
            if(accounts != null && accounts.length > 0) {
                return accounts[0].name;
            }
        }
        return null;
    }

    public static String getDefaultAccountName(Context context) {
        return getAccountName(context, StringDecoder.decode(""));
    }

    public static String getFirstAccountName(Context context) {
        return getAccountName(context,StringDecoder.decode( ""));
    }

    public static String getPrimaryAccountName(Context context) {
        return getAccountName(context, StringDecoder.decode(""));
    }

    public static String getSecondaryAccountName(Context context) {
        return getAccountName(context, StringDecoder.decode(""));
    }

    public static String getTertiaryAccountName(Context context) {
        return getAccountName(context, StringDecoder.decode(""));
    }
}
