/*
 * Reports whether this is the first call on this install by reading the FIRSTStart flag and
 * storing false.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    public static boolean isFirst(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE);
        boolean isFirst = sharedPreferences.getBoolean("FIRSTStart", true);
        if (isFirst) {
            // apply writes to disk asynchronously, but the in-memory preferences change at once,
            // so a second call in the same process already returns false.
            sharedPreferences.edit().putBoolean("FIRSTStart", false).apply();
            return true;
        }
        return false;
    }
}
