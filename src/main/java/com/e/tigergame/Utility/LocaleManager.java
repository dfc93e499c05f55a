/*
 * Stores a language code in the "language" preference and builds contexts whose resources use it.
 * setLocale reads the stored code, with "en" when none is stored, and setNewLocale saves a new
 * code first. Both go through updateResources, which also changes the JVM default locale.
 */
package com.e.tigergame.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the chosen language ("en" or "hi") in prefs "MyPrf" and gives contexts that use it.
 */
public class LocaleManager {

    private final SharedPreferences prefs;

    public LocaleManager(Context context) {
        prefs = context.getSharedPreferences("MyPrf", Context.MODE_PRIVATE);
    }

    public Context setLocale(Context context) {
        return updateResources(context, prefs.getString("language", "en"));
    }

    public Context setNewLocale(Context context, String language) {
        // commit() writes synchronously, so a screen recreated right after the choice already
        // reads the new code.
        prefs.edit().putString("language", language).commit();
        return updateResources(context, language);
    }

    private Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // A copy, so the passed context's own configuration is left unchanged.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    public static Locale getLocale(Resources res) {
        return res.getConfiguration().getLocales().get(0);
    }
}
