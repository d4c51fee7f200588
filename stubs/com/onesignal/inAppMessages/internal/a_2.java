// Stand-in for the push notification SDK's in-app message.
package com.onesignal.inAppMessages.internal;

public final class a_2 {
    public boolean dismissed;
}
