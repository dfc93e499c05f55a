/*
 * Creates the LocaleManager in attachBaseContext, which runs before any onCreate, and wraps the
 * base context so app-wide resources use the stored language.
 */
package com.e.tigergame.Utility;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps the LocaleManager that every screen reads its language from.
 */
public class App extends Application {

    public static LocaleManager localeManager;

    @Override
    protected void attachBaseContext(Context base) {
        localeManager = new LocaleManager(base);
        super.attachBaseContext(localeManager.setLocale(base));
    }
}
