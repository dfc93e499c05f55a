// Stand-in for the OneSignal push service, which can't be reached here: it registers nowhere
// and gives this install a subscription id of its own.
package com.onesignal;

import java.util.UUID;

public class OneSignal {

    /**
     * Random per run and never null; OneSignal gives null until registered.
     */
    private static final String userId = UUID.randomUUID().toString();

    public static PermissionSubscriptionState getPermissionSubscriptionState() {
        return new PermissionSubscriptionState();
    }

    public static class PermissionSubscriptionState {
        public SubscriptionStatus getSubscriptionStatus() {
            return new SubscriptionStatus();
        }
    }

    public static class SubscriptionStatus {
        public String getUserId() {
            return userId;
        }
    }
}
