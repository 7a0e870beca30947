package com.velreren.tv.voice.service;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the voice engine's translator: reads the string arrays of an R.array class that the
 * filter accepts; each array's words all mean its first word.
 */
public class ResourceSemanticTranslator {

    public interface Filter {
        boolean access(Field field);
    }

    private final Context mContext;
    private final Class<?> mArrayClass;
    private final Filter mFilter;
    private final Map<String, String> mWords = new HashMap<String, String>();

    public ResourceSemanticTranslator(Context context, Class<?> arrayClass, Filter filter) {
        mContext = context;
        mArrayClass = arrayClass;
        mFilter = filter;
    }

    public void prepare() {
        for (Field field : mArrayClass.getFields()) {
            if (mFilter != null && !mFilter.access(field)) {
                continue;
            }
            try {
                String[] words = mContext.getResources().getStringArray(field.getInt(null));
                for (String word : words) {
                    mWords.put(word, words[0]);
                }
            } catch (Exception e) {
                // not a string array
            }
        }
    }

    public String translate(String word) {
        String result = mWords.get(word);
        return result == null ? word : result;
    }
}
