/*
 * Turns each Retrofit reply into a call to onSuccess, when the status is "true", or into a toast
 * on the given activity. Replies arrive on the main thread, as set up in CommonUrl.
 */
package com.e.tigergame.networkcall;

import android.app.Activity;
import android.widget.Toast;

import com.e.tigergame.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screens' reply handler: a reply whose status is "true" goes to onSuccess; any other reply
 * shows its "msg", and an HTTP error or no server shows the same messages as Home.
 */
public abstract class ServerCallback implements Callback<JsonObject> {

    private final Activity activity;

    protected ServerCallback(Activity activity) {
        this.activity = activity;
    }

    protected abstract void onSuccess(JSONObject reply) throws JSONException;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!response.isSuccessful()) {
            // This covers any non-2xx code: 500 shows internalserver, and every other code, 404 or
            // not, shows error404.
            show(activity.getString(response.code() == 500 ? R.string.internalserver : R.string.error404));
            return;
        }
        try {
            // The Gson body is parsed again as org.json, so subclasses read it with org.json. A
            // missing status or msg, or a JSONException thrown by onSuccess, ends in the
            // serverError toast.
            JSONObject reply = new JSONObject(new Gson().toJson(response.body()));
            if (reply.getString("status").equals("true")) {
                onSuccess(reply);
            } else {
                show(reply.getString("msg"));
            }
        } catch (JSONException e) {
            show(activity.getString(R.string.serverError));
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Reached when no HTTP reply arrives at all, for example when the server is down.
        show(activity.getString(R.string.serverError));
    }

    private void show(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
