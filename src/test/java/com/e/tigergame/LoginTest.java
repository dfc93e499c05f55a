/*
 * Tests LoginActivity against the server. A correct mobile and password store the user and open
 * Home, and from then on a stored userid skips the form. An empty field or a wrong password leaves
 * no userid.
 */
package com.e.tigergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void loginStoresTheUserAndOpensHome() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.etfirst.setText("9876543210");
        login.etsecond.setText("ravi123");
        login.btnsubmit.performClick();
        // Login finishes itself once the reply is handled, so isFinishing shows that the reply has
        // arrived.
        waitFor(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertEquals("1", prefs().getString("userid", null));
        assertEquals("0", prefs().getString("countdown", null));
        // With a stored userid, the launcher goes straight to Home.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(Home.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.etfirst.setText("9876543210");
        // Only the mobile is filled, so the fill_all toast shows at once, without waiting for a
        // reply.
        login.btnsubmit.performClick();
        assertEquals(login.getString(R.string.fill_all), ShadowToast.getTextOfLatestToast());
        login.etsecond.setText("wrong");
        login.btnsubmit.performClick();
        // The server's msg for a wrong password is toasted by the reply handler.
        waitFor(() -> "Wrong mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(prefs().getString("userid", null) == null);
    }
}
