// Stands in for com.tencent.mmkv.MMKV (Tencent MMKV key-value store): the members the app calls,
// kept in one SharedPreferences file "mmkv" of the application context given to initialize().
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {

    private static SharedPreferences sPrefs;
    private static MMKV sDefault;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Opens the store; call once (e.g. from Application.onCreate) before defaultMMKV().
     * Returns the root directory the store is filed under.
     */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (MMKV.class) {
            sPrefs = app.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
            sDefault = new MMKV(sPrefs);
        }
        return new File(app.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        synchronized (MMKV.class) {
            if (sDefault == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            return sDefault;
        }
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }
}
