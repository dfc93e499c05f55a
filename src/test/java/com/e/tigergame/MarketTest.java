/*
 * Tests the bid history screens and the Starline and Jackpot game lists against the server's data.
 * The "screen" extra picks the market (1 main, 2 Starline, 3 Jackpot) and with it the adapter. The
 * labels in a row depend on the bid's digits, close digits and session. The helpers open a history
 * screen and wait for its reply, read a row's text, and bind a holder to another row as recycling
 * does.
 */
package com.e.tigergame;

import static com.e.tigergame.HomeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.e.tigergame.Adapter.BidHistoryAdapter;
import com.e.tigergame.Adapter.BidHistoryJackpotAdapter;
import com.e.tigergame.Adapter.BidHistorystarAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MarketTest extends AppTest {

    static <T extends BidhistoryStar> T history(Class<T> screen, String market) throws Exception {
        prefs().edit().putString("userid", "1").commit();
        // userid is stored before the screen is built, as a logged-in user has it. The wait ends
        // once the history reply has set an adapter.
        T history = Robolectric.buildActivity(screen, new Intent().putExtra("screen", market)).setup().get();
        waitFor(() -> history.rvlist.getAdapter() != null);
        return history;
    }

    static String row(RecyclerView list, int position, int view) {
        tapRow(list, position);
        View text = list.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
        // A hidden view gives null, so a test can tell a hidden label from an empty one.
        return text.getVisibility() == View.VISIBLE ? ((TextView) text).getText().toString() : null;
    }

    /** Binds the holder of one row to another row, as a recycled holder is, and gives its tvtxid's visibility. */
    static int rebound(RecyclerView list, int from, int to) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(from);
        list.getAdapter().bindViewHolder(holder, to);
        return holder.itemView.findViewById(R.id.tvtxid).getVisibility();
    }

    @Test
    public void bidHistoryOfEachMarketAndItsWins() throws Exception {
        assertEquals(BidHistoryAdapter.class, history(BidhistoryStar.class, "1").rvlist.getAdapter().getClass());
        BidhistoryStar starline = history(BidhistoryStar.class, "2");
        assertEquals(BidHistorystarAdapter.class, starline.rvlist.getAdapter().getClass());
        assertEquals(2, starline.rvlist.getAdapter().getItemCount());
        // Winhistorystar's win "1" narrows Starline's two bids to the one that won.
        assertEquals(1, history(Winhistorystar.class, "2").rvlist.getAdapter().getItemCount());
        BidhistoryStar jackpot = history(BidhistoryStar.class, "3");
        assertEquals(BidHistoryJackpotAdapter.class, jackpot.rvlist.getAdapter().getClass());
        assertEquals("Jackpot 12 PM", row(jackpot.rvlist, 0, R.id.tvnumber));
        // The test takes index 4 to be the data file's only Jackpot bid. Without it, the Jackpot
        // screen shows the no_bids text instead of a list.
        server.data.getAsJsonArray("bids").remove(4);
        assertEquals(starline.getString(R.string.no_bids), history(BidhistoryStar.class, "3").tvcontent.getText().toString());
    }

    @Test
    public void historyLabelsFollowPanaCloseDigitsAndSession() throws Exception {
        // Three bids are appended: a copy of bid 1 with the three-digit 128 and an empty session,
        // a copy of bid 0 with an empty session, and a Starline copy of the first.
        JsonObject fullSangam = server.data.getAsJsonArray("bids").get(1).getAsJsonObject().deepCopy();
        fullSangam.addProperty("digits", "128");
        fullSangam.addProperty("session", "");
        server.data.getAsJsonArray("bids").add(fullSangam);
        JsonObject noSession = server.data.getAsJsonArray("bids").get(0).getAsJsonObject().deepCopy();
        noSession.addProperty("session", "");
        server.data.getAsJsonArray("bids").add(noSession);
        fullSangam = fullSangam.deepCopy();
        fullSangam.addProperty("market", "2");
        fullSangam.addProperty("game_id", "21");
        server.data.getAsJsonArray("bids").add(fullSangam);
        // The main market lists the data file's two bids, then the first and second copies, in
        // that order, as rows 0 to 3.
        RecyclerView main = history(BidhistoryStar.class, "1").rvlist;
        // Single Pana, no close digits, Open session.
        assertEquals("Kalyan (Single Pana)", row(main, 0, R.id.tvnumber));
        assertEquals("Paana: 128", row(main, 0, R.id.tvdigit));
        assertEquals("Bid#-101", row(main, 0, R.id.tvclosedigit));
        assertEquals("Session: Open", row(main, 0, R.id.tvsession));
        // Half Sangam with a session: the bid id moves into the session row.
        assertEquals("Digit: 1", row(main, 1, R.id.tvdigit));
        assertEquals("Paana: 140", row(main, 1, R.id.tvclosedigit));
        assertEquals("Bid#-102", row(main, 1, R.id.tvtxid1));
        // Full Sangam without a session.
        assertEquals("Open Paana: 128", row(main, 2, R.id.tvdigit));
        assertEquals("Close Paana: 140", row(main, 2, R.id.tvclosedigit));
        assertEquals("Bid#-102", row(main, 2, R.id.tvtxid));
        // Without a session, the session row rl1 is hidden and the bid id shows in tvtxid.
        assertEquals(View.GONE, main.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl1).getVisibility());
        // A Full Sangam row's holder, bound again to a row without close digits, hides its bid id.
        assertEquals(View.GONE, rebound(main, 2, 3));
        RecyclerView starline = history(BidhistoryStar.class, "2").rvlist;
        // The Starline copy comes after that market's two bids, as row 2, and keeps bid 1's id.
        assertEquals("Bid#-102", row(starline, 2, R.id.tvtxid));
        assertEquals(View.GONE, rebound(starline, 2, 0));
    }

    @Test
    public void marketGamesOpenTheBidFormAndTheirHistory() throws Exception {
        StarlineGame starline = Robolectric.setupActivity(StarlineGame.class);
        waitFor(() -> starline.lvlist.getAdapter() != null);
        // Each Starline list entry joins three fields with three spaces.
        assertEquals("Starline 10 AM   10:00 AM   136-0", starline.lvlist.getAdapter().getItem(0));
        // Row 1 opens the bid form for its game with typescreen "1s".
        starline.lvlist.performItemClick(null, 1, 1);
        Intent form = shadowOf(starline).getNextStartedActivity();
        assertEquals(Starlinefrom.class.getName(), form.getComponent().getClassName());
        assertEquals("22", form.getStringExtra("game_id"));
        assertEquals("1s", form.getStringExtra("typescreen"));
        // Each game list's tvcontent opens the bid history for its own market: 2 for Starline and
        // 3 for Jackpot.
        starline.tvcontent.performClick();
        assertEquals("2", shadowOf(starline).getNextStartedActivity().getStringExtra("screen"));
        JackpotGame jackpot = Robolectric.setupActivity(JackpotGame.class);
        jackpot.tvcontent.performClick();
        assertEquals("3", shadowOf(jackpot).getNextStartedActivity().getStringExtra("screen"));
    }
}
