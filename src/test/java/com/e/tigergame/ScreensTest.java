/*
 * Runs the app's small form and content screens under Robolectric against the test server, then
 * checks the text shown or the server's data. `open` stores a logged-in user in the preferences
 * before it builds each activity, so screens that read the user find one there. `send` fills a
 * FormActivity's two fields, clicks submit and waits until the latest toast shows the expected
 * reply. Replies come back later, so every server check waits for a toast or for the shown text.
 */
package com.e.tigergame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // `commit` writes synchronously, so the user is stored before setup runs the activity's
        // `onCreate`, which may read it.
        prefs().edit().putString("userid", "1").putString("user_name", "Ravi Kumar").putString("mobile", "9876543210")
                .putString("whatappnumber", "919876500000").commit();
        // `setup` takes the activity through create, start and resume and makes it visible, so its
        // views are filled when it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void send(FormActivity form, String first, String second, String reply) throws InterruptedException {
        form.etfirst.setText(first);
        form.etsecond.setText(second);
        form.btnsubmit.performClick();
        // A fixed assertion would run before the reply arrives. The reply is either the server's
        // message or a local one such as `fill_all`.
        waitFor(() -> reply.equals(ShadowToast.getTextOfLatestToast()));
    }

    String user(String key) {
        // Reads from the first user in the server's data, which the password and wallet tests take
        // to be the logged-in one.
        return server.data.getAsJsonArray("users").get(0).getAsJsonObject().get(key).getAsString();
    }

    @Test
    public void profileAndContactShowTheStoredValues() {
        // Both values come only from the preferences that `open` wrote, so no wait is needed.
        assertEquals("Ravi Kumar\n9876543210", open(Profile.class, new Intent()).tvcontent.getText().toString());
        assertEquals("919876500000", open(Contactus.class, new Intent()).tvcontent.getText().toString());
    }

    @Test
    public void contentScreensShowTheServerText() throws Exception {
        Class<?>[] screens = {Howtoplay.class, Notice.class, Notification.class, Gamerates.class};
        // This array runs parallel to `screens`: index i pairs a screen with the key the server's
        // content is kept under, so `Gamerates` reads `rates2`.
        String[] types = {"howtoplay", "notice", "notification", "rates2"};
        for (int i = 0; i < screens.length; i++) {
            // The cast requires each of these screens to be a FormActivity, or it throws
            // ClassCastException.
            FormActivity screen = (FormActivity) open((Class<? extends Activity>) screens[i], new Intent().putExtra("screen", "2"));
            String expected = server.data.getAsJsonObject("content").get(types[i]).getAsString();
            waitFor(() -> screen.tvcontent.getText().toString().equals(expected));
        }
    }

    @Test
    public void enquiryIsKeptByTheServer() throws Exception {
        Enquiry enquiry = open(Enquiry.class, new Intent());
        // Two empty fields never reach the server. The expected text is read from the app's own
        // resources.
        send(enquiry, "", "", enquiry.getString(R.string.fill_all));
        send(enquiry, "When is the next result?", "", "Your enquiry has been sent");
        // `get(0)` expects this enquiry to be the only one the server holds.
        assertEquals("When is the next result?", server.data.getAsJsonArray("enquiries").get(0).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        ChangePasswordActivity change = open(ChangePasswordActivity.class, new Intent());
        send(change, "wrong", "tiger456", "The old password is wrong");
        // A rejected change leaves the stored password as it was.
        assertEquals("ravi123", user("password"));
        send(change, "ravi123", "tiger456", "Password changed");
        assertEquals("tiger456", user("password"));
    }

    @Test
    public void withdrawTakesFromTheWalletUpToItsBalance() throws Exception {
        // The static balance is set before the screen opens, so it starts at 1000. 1500 is
        // refused, and 300 leaves 1000 - 300 = 700 on both the server and the screen.
        Home.wallet_amt = "1000";
        Withdrawfund withdraw = open(Withdrawfund.class, new Intent());
        send(withdraw, "1500", "", "The amount is above your wallet balance");
        send(withdraw, "300", "", "Withdrawal requested");
        assertEquals("700", user("wallet"));
        assertEquals("Wallet: 700", withdraw.tvcontent.getText().toString());
    }
}
