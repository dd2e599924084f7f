/*
 * Stores up to ten recent search strings as a JSON array in the "searchHistory" preferences file,
 * newest first. Each call reads and parses the whole list, changes it, and writes it back.
 */
package com.mirazo.roadshow.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belribex.lib.gson.PGson;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirazo.roadshow.base.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class SearchHistory {

    private SharedPreferences sp;
    private final String KEY_SEARCH_HISTORY = "sh";
    private final int MAX_COUNT = 10;

    public SearchHistory() {
        sp = BaseApp.getInstance().getSharedPreferences("searchHistory", Context.MODE_PRIVATE);
    }

    public List<String> getHistory() {
        String history = sp.getString(KEY_SEARCH_HISTORY, "");
        // Nothing stored, or the "" left by clear, yields a new empty list instead of a parse.
        if (TextUtils.isEmpty(history)) return new ArrayList<>();
        else return PGson.getInstance().getBean(history, new TypeToken<List<String>>() {
        }.getType());
    }

    public void addOne(String key) {
        List<String> historys = getHistory();
        // A repeated term is ignored and is not moved to the front.
        if (historys.contains(key)) return;
        // At ten entries, index 9 (the oldest) is dropped before inserting at 0, so 10 entries
        // become 9 and then 10 again.
        if (historys.size() >= MAX_COUNT)
            historys.remove(9);
        historys.add(0, key);
        String result = new Gson().toJson(historys);
        sp.edit().putString(KEY_SEARCH_HISTORY, result).apply();
    }

    public void clear() {
        // The empty string written here is what getHistory treats as no history.
        sp.edit().putString(KEY_SEARCH_HISTORY, "").apply();
    }
}
