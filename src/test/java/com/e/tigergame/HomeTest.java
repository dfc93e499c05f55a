/*
 * Tests Home, the dashboard, against the server's data file. It covers what the dashboard reply
 * fills in, how betting_status and account_block_status change the screen, which snackbars show
 * when the server misses or stops, and where each drawer entry, button and menu item leads. The
 * helpers read the shown snackbar, take the next started activity, fire a pull to refresh without
 * a gesture, and lay out a RecyclerView so that a row can be tapped. Each test starts from home(),
 * which returns Home after the dashboard's reply has been handled.
 */
package com.e.tigergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    static String snackbar(Activity activity) {
        // idle() runs first, so that a snackbar posted to the main looper is in the window before
        // the lookup. The result is null when no snackbar is showing.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls read the
        // launches one at a time, in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** A pull to refresh, as SwipeRefreshLayout reports it. */
    static void refresh(Home home) throws Exception {
        // The listener is private inside SwipeRefreshLayout, so it is read by reflection through
        // its field name. Calling onRefresh is what a finished pull does.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeToRefresh)).onRefresh();
    }

    static void tapRow(RecyclerView list, int position) {
        // A RecyclerView creates and binds holders only during layout, so this fixed 1000 by 2000
        // layout is needed before findViewHolderForAdapterPosition returns a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void dashboardFillsHome() throws Exception {
        Home home = home();
        // These values, and the count of two game rows, follow the server's data file.
        assertEquals("1000", home.tvwallet.getText().toString());
        assertEquals("919876500000", home.tvwhatappnumber.getText().toString());
        assertEquals(View.VISIBLE, home.rlwithdraw.getVisibility());
        assertEquals(View.VISIBLE, home.rlwallet.getVisibility());
        assertEquals(2, home.rvfundhistory.getAdapter().getItemCount());
        // home() stored countdown "0", and the dashboard reply has replaced it with "1".
        assertEquals("1", prefs().getString("countdown", null));
        // Picasso puts the first slide from the server into the slider.
        waitFor(() -> ((ImageView) home.slider.getChildAt(0)).getDrawable() != null);
        assertTrue(home.imagelist.get(0).endsWith("/slides/slide1.png"));
        tapRow(home.rvfundhistory, 0);
        TextView name = home.rvfundhistory.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvname);
        assertEquals("Kalyan", name.getText().toString());
        // Tapping the first game opens the bid form with typescreen "1" and that game's game_id,
        // "11".
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals("1", form.getStringExtra("typescreen"));
        assertEquals("11", form.getStringExtra("game_id"));
        // Pull to refresh asks again.
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("wallet", 700);
        refresh(home);
        waitFor(() -> home.tvwallet.getText().toString().equals("700"));
        assertFalse(home.swipeToRefresh.isRefreshing());
    }

    @Test
    public void bettingClosedHidesTheWalletAndSaysComingSoon() throws Exception {
        // A betting_status of "0" in the settings closes betting for the whole dashboard.
        server.data.getAsJsonObject("settings").addProperty("betting_status", "0");
        Home home = home();
        assertEquals(View.GONE, home.rlwallet.getVisibility());
        assertEquals(View.GONE, home.lv.getVisibility());
        // With betting closed, the Starline entry only shows a snackbar, and a game row opens
        // nothing.
        home.tvstarline.performClick();
        assertEquals("Coming Soon", snackbar(home));
        tapRow(home.rvfundhistory, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void blockedAccountGoesToLogin() throws Exception {
        // An account_block_status of "0" sends the user back to login, with userid removed from
        // the prefs.
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("account_block_status", "0");
        Home home = home();
        assertEquals(LoginActivity.class.getName(), next(home));
        assertNull(prefs().getString("userid", null));
    }

    @Test
    public void serverErrorsShowTheirSnackbars() throws Exception {
        // Appending "missing/" keeps the trailing slash Retrofit needs but points every request at
        // an unknown path, so each reply is an HTTP error other than 500.
        System.setProperty("tigergame.server", server.url() + "missing/");
        Home missing = home();
        assertEquals(missing.getString(R.string.error404), snackbar(missing));
        // With no reply there is no app link, and Rate opens nothing.
        missing.tvratespp.performClick();
        assertNull(shadowOf(missing).getNextStartedActivity());
        // The property is restored before the second Home is built, so that Home reaches the live
        // server.
        System.setProperty("tigergame.server", server.url());
        JsonArray games = server.data.getAsJsonObject("games").getAsJsonArray("1");
        // Each addAll doubles market 1's games, so the list ends with four times its rows, enough
        // for the scroll below.
        games.addAll(games.deepCopy());
        games.addAll(games.deepCopy());
        Home home = home();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the server stopped, the refresh gets no HTTP reply and ends with the serverError
        // snackbar.
        server.stop();
        refresh(home);
        // The list that the refresh empties binds none of its old rows on a scroll.
        home.rvfundhistory.scrollBy(0, 5000);
        waitFor(() -> home.getString(R.string.serverError).equals(snackbar(home)));
    }

    @Test
    public void logoutAfterYes() throws Exception {
        Home home = home();
        home.tvlogout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Only the positive button logs out: it clears userid and opens LoginActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prefs().getString("userid", null));
        assertEquals(LoginActivity.class.getName(), next(home));
    }

    @Test
    public void drawerShowsTheUserAndOpensEachScreen() throws Exception {
        Home home = home();
        home.imgback.performClick();
        // The drawer slides in as it is drawn; nothing draws here, so the test moves it on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.drawerLayout.computeScroll();
        assertTrue(home.drawerLayout.isDrawerVisible(GravityCompat.START));
        // The drawer header shows the user_name and mobile that home() stored in the prefs.
        assertEquals("Ravi Kumar", home.tvusername.getText().toString());
        assertEquals("9876543210", home.tvnavmobile.getText().toString());
        RecyclerView groups = home.recyclerviewcourse;
        // There are two expandable groups. The first holds four entries, and the second of those
        // opens Withdrawfund.
        assertEquals(2, groups.getAdapter().getItemCount());
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        View wallet = groups.findViewHolderForAdapterPosition(0).itemView;
        ViewGroup entries = wallet.findViewById(R.id.lvchildren);
        // Tapping a group's title toggles its entries between VISIBLE and GONE.
        wallet.findViewById(R.id.tvtitle).performClick();
        assertEquals(View.VISIBLE, entries.getVisibility());
        assertEquals(4, entries.getChildCount());
        assertEquals("Withdraw Fund", ((TextView) entries.getChildAt(1)).getText().toString());
        entries.getChildAt(1).performClick();
        assertEquals(Withdrawfund.class.getName(), next(home));
        wallet.findViewById(R.id.tvtitle).performClick();
        assertEquals(View.GONE, entries.getVisibility());
        // links and screens are parallel arrays: the link at index i must start the screen at
        // index i.
        View[] links = {home.tvmyprofile, home.tvchangepssword, home.tvplay, home.tvnotices, home.tvnotification,
                home.tvrates, home.tvbidhistory, home.tvWinning, home.lvcontactus, home.lvequiery};
        Class<?>[] screens = {Profile.class, ChangePasswordActivity.class, Howtoplay.class, Notice.class, Notification.class,
                Gamerates.class, BidhistoryStar.class, Winhistorystar.class, Contactus.class, Enquiry.class};
        for (int i = 0; i < links.length; i++) {
            links[i].performClick();
            assertEquals(screens[i].getName(), next(home));
        }
        // Game rates and bid history open screens that tell their use apart by the "screen" extra.
        home.tvrates.performClick();
        assertEquals("1", shadowOf(home).getNextStartedActivity().getStringExtra("screen"));
        home.tvbidhistory.performClick();
        assertEquals("2", shadowOf(home).getNextStartedActivity().getStringExtra("screen"));
        home.tvshare.performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).startsWith("Play Tiger Game"));
        // The rate link is the app link from the dashboard reply, opened as the intent's data.
        home.tvratespp.performClick();
        assertEquals("http://127.0.0.1/tigergame", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void hindiChoiceBringsHomeBackInHindi() throws Exception {
        Home home = home();
        // The globe icon opens a language dialog. The India flag picks "hi", and Home finishes and
        // then starts itself again.
        home.imgglobal.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imgindia).performClick();
        assertTrue(home.isFinishing());
        assertEquals(Home.class.getName(), next(home));
        // A new Home is built, as the restart would build one, to check that the stored language
        // is applied to its strings.
        Home again = Robolectric.setupActivity(Home.class);
        assertEquals("स्टारलाइन", again.tvstarline.getText().toString());
        assertEquals("hi", prefs().getString("language", null));
    }

    @Test
    public void contactByWhatsAppOrCall() throws Exception {
        Home home = home();
        // Without the com.whatsapp package only a toast shows. Once the shadow package manager has
        // the package, the tap opens a WhatsApp send link for the dashboard's number.
        home.lvwhatapp.performClick();
        assertEquals("Whatsapp app not installed in your phone", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(home.getPackageManager()).installPackage(whatsapp);
        home.lvwhatapp.performClick();
        assertEquals("https://api.whatsapp.com/send?phone=919876500000", shadowOf(home).getNextStartedActivity().getDataString());
        // The call waits for CALL_PHONE, then goes out once it is granted.
        home.lvmobile.performClick();
        assertNotEquals(Intent.ACTION_CALL, shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not deliver permission results on its own, so the test grants
        // CALL_PHONE and then calls the result method with request code 101.
        home.onRequestPermissionsResult(101, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:919876500000", shadowOf(home).getNextStartedActivity().getDataString());
        home.imgnoti.performClick();
        // In the notification icon's popup, item 0 places a call, now that CALL_PHONE is granted,
        // and item 1 opens a view intent.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        assertEquals(Intent.ACTION_CALL, shadowOf(home).getNextStartedActivity().getAction());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void starlineJackpotAndStarOpenTheirScreens() throws Exception {
        Home home = home();
        home.tvstarline.performClick();
        assertEquals(StarlineGame.class.getName(), next(home));
        home.tvjackpot.performClick();
        assertEquals(JackpotGame.class.getName(), next(home));
        // The star image opens the bid form directly, without a game list.
        home.rlstarimage.performClick();
        assertEquals(Starlinefrom.class.getName(), next(home));
    }

    @Test
    public void fabMenuTogglesAndBackTwiceLeaves() throws Exception {
        Home home = home();
        home.baseFloatingActionButton.performClick();
        // The main button opens and closes the FAB menu; createFab is clickable only while the
        // menu is open.
        assertTrue(home.createFab.isClickable());
        home.baseFloatingActionButton.performClick();
        assertFalse(home.createFab.isClickable());
        // The first Back only warns with a toast, and a second Back finishes Home.
        home.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
