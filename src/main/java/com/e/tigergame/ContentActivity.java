/*
 * Subclasses pass a title resource and a content type in their constructor. onCreate sets the
 * title and asks the server for that type's text, which fills tvcontent.
 */
package com.e.tigergame;

import android.os.Bundle;

import com.e.tigergame.networkcall.ServerCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen that shows one text from the server: its title, and the content of its type.
 */
public abstract class ContentActivity extends FormActivity {

    private final int title;
    private final String type;

    ContentActivity(int title, String type) {
        this.title = title;
        this.type = type;
    }

    /**
     * A hook for subclasses whose type depends on the intent, such as Gamerates. By default it
     * returns the constructor's value.
     */
    String type() {
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvtitle.setText(title);
        mservice.apigetcontent(request("type", type())).enqueue(new ServerCallback(this) {
            @Override
            protected void onSuccess(JSONObject reply) throws JSONException {
                tvcontent.setText(reply.getString("content"));
            }
        });
    }
}
