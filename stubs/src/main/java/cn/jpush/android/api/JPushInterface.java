// Stand-in for JPush (cn.jiguang.sdk:jpush) JPushInterface: the push service is a host, so this small
// replacement has only the members this app uses and no network. Not the original SDK.
// init() gives the install a registration id (a random id kept in SharedPreferences).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ID = "registration_id";

    private static volatile boolean initialized;

    private JPushInterface() {
    }

    /** "Registers" this install: makes its id once and keeps it. */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (sp.getString(KEY_ID, "").isEmpty()) {
            String id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_ID, id).apply();
        }
        initialized = true;
    }

    /** The install's registration id; "" before init(). */
    public static String getRegistrationID(Context context) {
        if (!initialized) {
            return "";
        }
        return prefs(context).getString(KEY_ID, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
