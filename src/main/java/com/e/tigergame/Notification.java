/*
 * Shows the server's "notification" text under the notification title.
 */
package com.e.tigergame;

public class Notification extends ContentActivity {

    public Notification() {
        super(R.string.notification, "notification");
    }
}
