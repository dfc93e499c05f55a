/*
 * Wraps each screen's base context in the locale from App.localeManager before the screen is set
 * up, so every string resource resolves in that language.
 */
package com.e.tigergame;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.e.tigergame.Utility.App;

/**
 * Every screen extends this, so each one opens in the language kept by App.localeManager.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(App.localeManager.setLocale(base));
    }
}
