/* Stand-in for MMKV (com.tencent:mmkv; its native library does not load on the JVM): the called
 * members over Android SharedPreferences, one preferences file per MMKV id, kept across restarts.
 * As with MMKV, initialize(Context) must run before defaultMMKV(). */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private static Context appContext;
    private static MMKV defaultInstance;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** Looked up on each call, so the store follows the context that initialize last set. */
    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    /** Returns the directory that holds the preferences files. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        // MMKV itself returns its own root, files/mmkv by default, not this shared preferences
        // folder.
        return appContext.getDataDir().getAbsolutePath() + "/shared_prefs";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(DEFAULT_ID);
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        // Always returns true with the write deferred by apply(); MMKV returns whether the write
        // succeeded.
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return true;
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return true;
    }

    /** A null value removes the key. */
    public boolean encode(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value != null ? new HashSet<>(value) : null).apply();
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    /** A copy the caller may change; defaultValue when the key is unset. */
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Set<String> value = prefs().getStringSet(key, null);
        return value != null ? new HashSet<>(value) : defaultValue;
    }
}
