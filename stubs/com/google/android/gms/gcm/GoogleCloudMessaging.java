/*
 * Imitates GoogleCloudMessaging, reading only an intent's message_type extra.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google Play services' GoogleCloudMessaging, which no registry here serves: it reads
 * the message type that a GCM message intent carries.
 */
public class GoogleCloudMessaging {

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    /**
     * The intent's message_type extra; a regular message has none and is "gcm".
     */
    public String getMessageType(Intent intent) {
        final String messageType = intent.getStringExtra("message_type");
        return messageType != null ? messageType : "gcm";
    }
}
