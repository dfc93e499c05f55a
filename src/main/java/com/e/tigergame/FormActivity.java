/*
 * Base for the plain screens: onCreate inflates activity_form, looks up every view, opens the
 * MyPrf preferences, reads the stored userid and gets the API service. Subclasses must call
 * super.onCreate first, then use field, button and request to reveal the views they need and to
 * build JSON bodies.
 */
package com.e.tigergame;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.e.tigergame.networkcall.CommonUrl;
import com.e.tigergame.networkcall.IGoogleApi;
import com.google.gson.JsonObject;

/**
 * The plain screens' shared layout: a title, a text, up to two fields, a button and a list, each
 * shown only where a screen uses it.
 */
public abstract class FormActivity extends BaseActivity {

    TextView tvtitle, tvcontent;
    EditText etfirst, etsecond;
    Button btnsubmit;
    ListView lvlist;
    RecyclerView rvlist;
    SharedPreferences prefs;
    /**
     * Null until login has stored one; LoginActivity tests this to skip the login form.
     */
    String userid;
    IGoogleApi mservice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        tvtitle = findViewById(R.id.tvtitle);
        tvcontent = findViewById(R.id.tvcontent);
        etfirst = findViewById(R.id.etfirst);
        etsecond = findViewById(R.id.etsecond);
        btnsubmit = findViewById(R.id.btnsubmit);
        lvlist = findViewById(R.id.lvlist);
        rvlist = findViewById(R.id.rvlist);
        prefs = getSharedPreferences("MyPrf", MODE_PRIVATE);
        userid = prefs.getString("userid", null);
        mservice = CommonUrl.getGoogleApi();
    }

    /** Shows the field with this hint and input type. */
    void field(EditText field, int hint, int inputType) {
        field.setHint(hint);
        field.setInputType(inputType);
        field.setVisibility(View.VISIBLE);
    }

    /** Shows the button with this text, doing this on a tap. */
    void button(int text, View.OnClickListener listener) {
        btnsubmit.setText(text);
        btnsubmit.setOnClickListener(listener);
        btnsubmit.setVisibility(View.VISIBLE);
    }

    /** A request for the logged-in user with these keys and values. */
    JsonObject request(String... keysAndValues) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", userid);
        // Steps by two. An odd count throws ArrayIndexOutOfBoundsException on the last key, and a
        // key equal to "user_id" replaces the stored id.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
