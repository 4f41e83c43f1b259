/*
 * Process-wide wrapper over a private SharedPreferences file holding string values. The first
 * getInstance call creates the single instance and opens the file, and later calls return that
 * instance and ignore their context. Writes use commit, so each one finishes on the calling thread
 * before the method returns.
 */
package com.norvivik.deerloan.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
    private static final String CONFIGNAME = "deeloan";
    private static SPUtil sputil;
    private static SharedPreferences sharedPreferences;

    private SPUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(CONFIGNAME, Context.MODE_PRIVATE);
    }

    public static SPUtil getInstance(Context context) {
        if (sputil == null) {
            sputil = new SPUtil(context);
        }
        return sputil;
    }

    public SPUtil put(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
        return sputil;
    }

    public String obtain(String key) {
        // A missing key reads as an empty string, never null.
        return sharedPreferences.getString(key, "");
    }

    public SPUtil remove(String key) {
        sharedPreferences.edit().remove(key).commit();
        return sputil;
    }
}
