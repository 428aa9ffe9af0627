/*
 * Builds the channel object only; the caller must register it with NotificationManager, and
 * NotificationChannel needs API 26.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Notification channels of the app (API 26+).
 */
public final class NotificationChannels {
    /**
     * Once registered on a device, a channel keeps its id. A different id here creates a separate
     * channel next to the old one.
     */
    public static final String DEFAULT_CHANNEL_ID = "yywl_channel_001";

    private NotificationChannels() {
    }

    /** The channel every local push goes to; high importance to match the notifications' priority. */
    public static NotificationChannel createDefaultChannel() {
        // An app cannot raise a channel's importance after creating it, so the level set here is
        // the highest it can have.
        NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID, "Game notifications", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Reminders from the game");
        return channel;
    }
}
