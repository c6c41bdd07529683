/*
 * Stand-in for com.utlis.lib's SharePre (the maker's library is not served): a thin wrapper around
 * one named android.content.SharedPreferences file. put(..) writes into a pending editor and
 * returns this SharePre, so callers can chain .commit(); commit() writes the pending values.
 */
package com.utlis.lib;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePre {

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SharePre(Context context, String name, int mode) {
        this.preferences = context.getSharedPreferences(name, mode);
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public SharePre put(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    public SharePre put(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    public SharePre put(String key, long value) {
        editor().putLong(key, value);
        return this;
    }

    /** Writes the values given to put(..) since the last commit. */
    public boolean commit() {
        boolean result = editor().commit();
        editor = null;
        return result;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /** Removes every value of this preferences file at once. */
    public boolean clear() {
        editor = null;
        return preferences.edit().clear().commit();
    }
}
