/*
 * Small helpers shared by the forms: a blocking progress dialog, and checks on EditText input.
 */
package com.e.tigergame.Utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.e.tigergame.R;

public class Utility {

    /** Shows and returns a modal "Loading" dialog. */
    public static ProgressDialog progressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        // Not cancelable, so Back cannot close it; the caller must dismiss the returned dialog
        // itself.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** True when every field holds text; else says that each one is needed. */
    public static boolean filled(Context context, EditText... fields) {
        for (EditText field : fields) {
            // Whitespace-only text counts as empty. The first empty field ends the loop, so at
            // most one toast shows, and passing no fields gives true.
            if (text(field).isEmpty()) {
                Toast.makeText(context, R.string.fill_all, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    public static String text(EditText field) {
        return field.getText().toString().trim();
    }
}
