/*
 * Builds a new Retrofit API on each call and reads the server property each time, so a changed
 * property affects only APIs built after the change.
 */
package com.e.tigergame.networkcall;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the server API. The server's address is the "tigergame.server" setting (a system
 * property), by default a server on this machine.
 */
public class CommonUrl {

    public static IGoogleApi getGoogleApi() {
        // Retrofit needs the base URL to end in "/", so that relative endpoint paths are appended
        // under it.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("tigergame.server", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Replies are handled on the main thread, where they may touch views.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(IGoogleApi.class);
    }
}
