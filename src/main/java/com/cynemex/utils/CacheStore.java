package com.cynemex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Values kept across starts, as JSON in the app's preferences, by key.
 */
public class CacheStore {
    private final SharedPreferences preferences;

    public CacheStore(Context context) {
        preferences = context.getSharedPreferences("cache_store", Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        // Stored as JSON text. apply() writes in the background and does not report failure.
        preferences.edit().putString(key, JSON.toJSONString(value)).apply();
    }

    /** The list stored under the key, or null when there is none. */
    public <T> List<T> getList(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // Parsed as an array of the given class, so only values stored as a JSON array read back.
        return json == null ? null : JSON.parseArray(json, type);
    }

    /**
     * Same as getList.
     */
    public <T> List<T> get(String key, Class<T> type) {
        return getList(key, type);
    }
}
