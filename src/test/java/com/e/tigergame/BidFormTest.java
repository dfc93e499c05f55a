/*
 * Drives the bid form Starlinefrom against the server. Adding and removing bids changes the shown
 * total, and a confirmed submit takes the points from the server-side wallet and from the shared
 * Home.wallet_amt. It also checks which inputs the typescreen extra shows and which entries are
 * refused. The helpers act as a user would, and wallet() reads the first user's balance straight
 * from the server's data.
 */
package com.e.tigergame;

import static com.e.tigergame.HomeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.e.tigergame.Adapter.BitForm1Adapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BidFormTest extends AppTest {

    static Starlinefrom form(Intent intent) {
        // Stores userid 1, as a logged-in user has it, before setup() runs the activity's
        // lifecycle through resume.
        prefs().edit().putString("userid", "1").commit();
        return Robolectric.buildActivity(Starlinefrom.class, intent).setup().get();
    }

    static void add(Starlinefrom form, String digits, String points) {
        form.etdigits.setText(digits);
        form.etpoints.setText(points);
        form.findViewById(R.id.btnadd).performClick();
    }

    static AlertDialog submit(Starlinefrom form) {
        form.findViewById(R.id.btnsubmit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Submit opens a confirmation dialog, and its positive button sends the bids; idle() then
        // runs what that click posted to the main looper.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    int wallet() {
        return server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("wallet").getAsInt();
    }

    @Test
    public void addRemoveAndConfirmTakeThePointsFromTheWallet() throws Exception {
        Starlinefrom form = form(new Intent().putExtra("typescreen", "1").putExtra("market", "1").putExtra("game_id", "12"));
        // Bids of 100 and 50 give a total of 150. Removing the first bid leaves 50, which is why
        // the total is 50 after the double tap.
        add(form, "5", "100");
        add(form, "12", "50");
        assertEquals("Total: 150", form.tvtotal.getText().toString());
        RecyclerView list = form.findViewById(R.id.rvbids);
        tapRow(list, 0);
        View remove = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img);
        // A second tap before the list is laid out again removes nothing more.
        remove.performClick();
        remove.performClick();
        assertEquals("Total: 50", form.tvtotal.getText().toString());
        AlertDialog dialog = submit(form);
        assertEquals(BitForm1Adapter.class, ((RecyclerView) shadowOf(dialog).getView()).getAdapter().getClass());
        waitFor(() -> "Bids placed".equals(ShadowToast.getTextOfLatestToast()));
        // The server takes only the remaining 50 points: 1000 - 50 = 950. Home.wallet_amt is
        // updated to match.
        assertEquals(950, wallet());
        assertEquals("950", Home.wallet_amt);
        assertEquals("Total: 0", form.tvtotal.getText().toString());
        // The main market's history now holds the placed bid beside the data file's two.
        assertEquals(3, MarketTest.history(BidhistoryStar.class, "1").rvlist.getAdapter().getItemCount());
    }

    @Test
    public void formRefusesEmptyFieldsAndBidsAboveTheWallet() throws Exception {
        Starlinefrom starline = form(new Intent());
        assertEquals(View.GONE, starline.rgsession.getVisibility());
        assertEquals(View.GONE, starline.etclosedigits.getVisibility());
        add(starline, "", "10");
        assertEquals(starline.getString(R.string.fill_all), ShadowToast.getTextOfLatestToast());
        assertEquals(0, starline.bids.size());
        // 5000 points is above the wallet of 1000, so the server's refusal is toasted and the
        // wallet stays at 1000.
        add(starline, "7", "5000");
        submit(starline);
        waitFor(() -> "Your wallet balance is too low for these bids".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1000, wallet());
        assertEquals(View.VISIBLE, form(new Intent().putExtra("typescreen", "1")).rgsession.getVisibility());
        // typescreen "2" shows the close digits field. With that field left empty, adding digits
        // 128 adds no bid.
        Starlinefrom sangam = form(new Intent().putExtra("typescreen", "2"));
        assertEquals(View.VISIBLE, sangam.etclosedigits.getVisibility());
        add(sangam, "128", "10");
        assertEquals(0, sangam.bids.size());
    }
}
