package com.telbero.android.push;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.telbero.android.app10590.R;
import com.telbero.android.lib.push.SGPushHandler;
import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;

/**
 * Shows a notification for each received GCM data message.
 */
public class GcmIntentService extends IntentService implements SGPushHandler {

    protected String tag = this.getClass().getSimpleName();

    private NotificationManager notificationManager;
    private boolean isTablet;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    /**
     * This is the same test SGStartupPage uses, so the notification opens the same activity that
     * the launcher opens on the current screen.
     */
    private void updateTabletFlag() {
         isTablet = (isTabletScreen() && isHoneycombOrNewer() && getResources().getBoolean(R.bool.isTabletApp));
    }

    private void showNotification(Bundle extras) {
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        final String title;
        final String text;

        // Only messages with a "telbero" extra are shown. Its value is the notification tag and,
        // through hashCode, the request and notification id.
        final String notificationId = extras.getString("telbero");

        if (notificationId != null) {
            title = extras.getString("title");
            text = extras.getString("text");


            final Bundle bundle = new Bundle();

            // Pass the notification id on to the activity opened by the notification
            bundle.putString("telbero", notificationId);

            Log.i(tag, "building notification with notificationId: " + notificationId);

            final Intent resultIntent;
            if (isTablet) {
                resultIntent = new Intent(this, SGActivityTablet.class);
            } else {
                resultIntent = new Intent(this, SGActivitySmartphone.class);
            }


            // A launch on another screen size may have disabled this activity.
            getPackageManager().setComponentEnabledSetting(resultIntent.getComponent(), PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
            resultIntent.putExtras(bundle);
            // If the activity is already in the task, the activities above it are cleared and it
            // gets the intent without being recreated.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The id's hashCode as request code keeps one PendingIntent per notification id.
            // UPDATE_CURRENT replaces the extras for a repeated id, and ONE_SHOT lets it fire only
            // once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId.hashCode(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT
                            | PendingIntent.FLAG_ONE_SHOT);

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setContentTitle(title).setContentText(text)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.telbero_icon));
            
            // KitKat and older get the full app icon as small icon; newer versions get the cart
            // icon.
            if (isKitKatOrOlder()) {
                builder.setSmallIcon(R.drawable.telbero_icon);
            } else {
                builder.setSmallIcon(R.drawable.push_shopping_cart_icon);
            }
            
            builder.setContentIntent(pendingIntent);

            // Tag plus id identify the notification, so a repeated notification id replaces the
            // earlier notification instead of adding a second one.
            notificationManager.notify(notificationId, notificationId.hashCode(), builder.build());
        } else {
            Log.w(tag, "can not perform showNotification() => notificationId is null.");
        }
    }

    private static boolean isSdkAtLeast(final int sdkVersion) {
        return Build.VERSION.SDK_INT >= sdkVersion;
    }
    
    private static boolean isKitKatOrOlder() {
        // Also true on KitKat itself, not only on versions below it.
        return Build.VERSION_CODES.KITKAT >= Build.VERSION.SDK_INT;
    }

    private boolean isScreenSizeAtLeast(final int screenLayOutSize) {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= screenLayOutSize;
    }


    private static boolean isHoneycombOrNewer() {
        return isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB);
    }



    private boolean isTabletScreen() {
        return isScreenSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i(tag, "GCMIntentService - onHandleIntent");
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);
        if (!extras.isEmpty()) { // has effect of unparcelling Bundle
            /*
             * Filter messages based on message type; other message types are ignored.
             */
            if ("send_error".equals(messageType)) {
                Log.e(tag, "PushMessageType : Error");

            } else if ("deleted_messages".equals(messageType)) {
                Log.i(tag, "PushMessageType : Deleted");
            } else if ("gcm".equals(messageType)) {
                // Regular message: post a notification for it.
                Log.i(tag, "It is regular message type. Send notification...");
                // Recomputed for each message so the choice follows the current screen
                // configuration.
                updateTabletFlag();
                showNotification(extras);

            }
        }
        // Release the wake lock held for this intent.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

}
