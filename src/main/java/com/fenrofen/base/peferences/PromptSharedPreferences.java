package com.fenrofen.base.peferences;

import android.content.Context;

/** Remembers which one-time guides (prompts) have been shown, by name. */
public class PromptSharedPreferences {
    private static final String FILE = "prompt_preferences";

    public void saveSharedPreferences(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Whether the guide of this name was shown already. */
    public boolean takeSharedPreferences(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).contains(key);
    }
}
