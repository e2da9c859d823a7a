/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token is saved to shared preferences. A
 * message with data is turned into a PushEvent on the RxBus and, if it also carries a notification
 * payload, shown as a notification that opens MainActivity. The bus and preferences are injected
 * in onCreate, so the other callbacks rely on that having run first.
 */
package com.telrivel.psmonitor.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.GsonBuilder;
import com.telrivel.common.model.NotificationExtras;
import com.telrivel.common.model.event.PushEvent;
import com.telrivel.common.utils.Constants;
import com.telrivel.common.utils.RxBus;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.app.PmApplication;
import com.telrivel.psmonitor.ui.main.MainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class PMFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    protected RxBus rxBus;
    @Inject
    protected SharedPrefersUtils prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any token or message callback, because saveRegistration uses prefs
        // without a null check.
        PmApplication.Companion.getAppComponent().inject(this);
    }

    @Override
    public void onNewToken(String refreshedToken) {
        Timber.d("Firebase token: %s", refreshedToken);
        saveRegistration(refreshedToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Timber.d("FCM data: %s", data);

        // A message with an empty data map is ignored entirely, even if it carries a notification
        // payload.
        if (data.size() > 0) {
            handlePushData(data);
            RemoteMessage.Notification notificationData = remoteMessage.getNotification();
            sendNotification(notificationData);
        }
    }

    private void saveRegistration(String refreshedToken) {
        prefs.setFcmToken(refreshedToken);
    }

    private void handlePushData(Map<String, String> data) {
        // The key can be present with a null value, so both checks are needed; without a category
        // no event is sent.
        if(data.containsKey(Constants.PUSH_CATEGORY) && data.get(Constants.PUSH_CATEGORY) != null) {
            String category = data.get(Constants.PUSH_CATEGORY);
            String message = data.containsKey(Constants.PUSH_TEXT) ? data.get(Constants.PUSH_TEXT) : "";
            NotificationExtras extras = null;
            // Extras are parsed only for the inspiration category; any other category, or a
            // missing extras key, gives the event null extras.
            if(category.equals(Constants.PUSH_INSPIRATION) && data.containsKey(Constants.PUSH_EXTRAS)) {
                String json = data.get(Constants.PUSH_EXTRAS);
                extras = new GsonBuilder().create().fromJson(json, NotificationExtras.class);
            }
            // When no bus was injected, the event is dropped without notice.
            if(rxBus != null) rxBus.send(new PushEvent(message, category, extras));
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification(RemoteMessage.Notification notification) {
        // Data-only messages carry no notification payload
        if (notification == null) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and the same intent each time give every notification the same
        // PendingIntent, and FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // One channel for every message; creating it again on API 26 and above changes nothing.
        String channel = "psoriasis_monitor";
        // A missing title is shown empty, and a '%' not followed by two hex digits is escaped so
        // that it decodes to itself.
        String title = notification.getTitle() == null ? "" : notification.getTitle().replaceAll("%(?![0-9a-fA-F]{2})", "%25");

        // Stays null if decoding throws, and the null check before notify then skips showing
        // anything.
        NotificationCompat.Builder notificationBuilder = null;
        try {
            // URLDecoder also turns '+' into a space. For example, the title '50% off' is escaped
            // to '50%25 off' and decodes back to '50% off', while 'a%20b' decodes to 'a b'.
            notificationBuilder = new NotificationCompat.Builder(this, channel)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(URLDecoder.decode(title, "UTF-8"))
                    .setContentText(notification.getBody())
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26; below that the channel id given to the builder has no
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Psoriasis Monitor";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channel, name, importance);
            if(notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        if(notificationManager != null && notificationBuilder != null) {
            // Because the id is always 0, each new notification replaces the previous one instead
            // of stacking.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
