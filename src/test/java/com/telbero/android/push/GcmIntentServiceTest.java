/*
 * Drives GCM messages end to end under Robolectric. receive broadcasts a message, lets the
 * receiver start GcmIntentService, runs that service on the test thread and checks that the wake
 * lock was released. The tests then expect one notification per telbero id, opening the matching
 * main activity, and none for error types, deleted-message types or a missing id.
 */
package com.telbero.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.telbero.android.app10590.R;
import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;
import com.telbero.android.view.SGStartupPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Records every notification posted through the application's NotificationManager, so the
     * tests can count and fetch them.
     */
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager) application.getSystemService(Application.NOTIFICATION_SERVICE));

    /** Broadcasts a GCM message and runs the service that the receiver starts for it. */
    private void receive(final String messageType, final String telbero, final String title) {
        final Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", title).putExtra("text", "Half price today");
        // A null argument leaves the extra out; with no message_type, the stub
        // GoogleCloudMessaging reports "gcm", the type of a regular message.
        if (messageType != null) {
            message.putExtra("message_type", messageType);
        }
        if (telbero != null) {
            message.putExtra("telbero", telbero);
        }
        application.sendBroadcast(message);
        // The broadcast waits on the paused main looper; idling the looper delivers it to the
        // receiver.
        shadowOf(Looper.getMainLooper()).idle();

        final Intent started = shadowOf(application).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        // handleIntent runs the service's work synchronously, so its notification exists when this
        // returns.
        Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    private Intent assertNotificationOpens(final Class<?> activityClass) {
        assertEquals(1, notifications.size());
        // The notification is looked up by tag "offer-1" and id "offer-1".hashCode(), so the
        // service must use the telbero extra as the tag and as the source of the id; a second
        // message with the same extra then replaces the first.
        final Notification notification = notifications.getNotification("offer-1", "offer-1".hashCode());
        final Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(activityClass.getName(), opened.getComponent().getClassName());
        assertEquals("offer-1", opened.getStringExtra("telbero"));
        // Non-null only if the target activity is declared and not disabled, so the notification
        // cannot point at an activity the startup page turned off.
        assertNotNull(application.getPackageManager().resolveActivity(opened, 0));
        return opened;
    }

    @Test
    public void messageBecomesNotificationOpeningSmartphoneActivity() {
        receive(null, "offer-1", "Sale");
        assertNotificationOpens(SGActivitySmartphone.class);
        final Notification notification = notifications.getNotification("offer-1", "offer-1".hashCode());
        assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Half price today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Half price today", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(R.drawable.push_shopping_cart_icon, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
    }

    @Test
    public void onTabletNotificationOpensTabletActivity() {
        // The app was last launched on a phone-sized screen, which disabled the tablet activity.
        Robolectric.buildActivity(SGStartupPage.class).setup();
        // From here the screen is tablet-sized, so the notification must target SGActivityTablet,
        // and resolveActivity requires that activity to be enabled again.
        RuntimeEnvironment.setQualifiers("xlarge");
        receive(null, "offer-1", "Sale");
        assertNotificationOpens(SGActivityTablet.class);
    }

    @Test
    public void sameIdReplacesEarlierNotification() {
        receive(null, "offer-1", "Sale");
        receive(null, "offer-1", "New sale");
        assertNotificationOpens(SGActivitySmartphone.class);
        assertEquals("New sale", notifications.getNotification("offer-1", "offer-1".hashCode()).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void noNotificationWithoutIdOrForErrorAndDeletedMessages() {
        receive(null, null, "Sale");
        receive("send_error", "offer-1", "Sale");
        receive("deleted_messages", "offer-1", "Sale");
        assertEquals(0, notifications.size());
    }
}
