package com.telrivel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;

import com.telrivel.common.model.Coordinates;

/**
 * The app's preferences: the session (access token, signed-in user id, FCM token), the last known
 * location and the camera photo being taken.
 */
public class SharedPrefersUtils {

    private static final String PREFS_NAME = "pm_prefs";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String USER_ID = "user_id";
    private static final String FCM_TOKEN = "fcm_token";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String PHOTO_URI = "photo_uri";
    private static final String PHOTO_PATH = "photo_path";

    private final SharedPreferences mPrefs;

    public SharedPrefersUtils(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getAccessToken() {
        return mPrefs.getString(ACCESS_TOKEN, null);
    }

    public void setAccessToken(String accessToken) {
        mPrefs.edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    /** Id of the signed-in user's stored profile; 0 when nobody is signed in. */
    public long getUserId() {
        return mPrefs.getLong(USER_ID, 0);
    }

    public void setUserId(long userId) {
        mPrefs.edit().putLong(USER_ID, userId).apply();
    }

    public void setFcmToken(String fcmToken) {
        mPrefs.edit().putString(FCM_TOKEN, fcmToken).apply();
    }

    /** The last stored location, or null when none was stored yet. */
    public Coordinates getCoordinates() {
        if (!mPrefs.contains(LATITUDE)) return null;
        return new Coordinates(Double.longBitsToDouble(mPrefs.getLong(LATITUDE, 0)),
                Double.longBitsToDouble(mPrefs.getLong(LONGITUDE, 0)));
    }

    public void setCoordinates(Location location) {
        mPrefs.edit()
                .putLong(LATITUDE, Double.doubleToLongBits(location.getLatitude()))
                .putLong(LONGITUDE, Double.doubleToLongBits(location.getLongitude()))
                .apply();
    }

    /** Where the camera writes the photo being taken; null when no photo is under way. */
    public Uri getPhotoUri() {
        String uri = mPrefs.getString(PHOTO_URI, null);
        return uri == null ? null : Uri.parse(uri);
    }

    public void setPhotoUri(Uri photoUri) {
        mPrefs.edit().putString(PHOTO_URI, photoUri.toString()).apply();
    }

    public void clearPhotoUri() {
        mPrefs.edit().remove(PHOTO_URI).apply();
    }

    public void setPhotoPath(String photoPath) {
        mPrefs.edit().putString(PHOTO_PATH, photoPath).apply();
    }

    public void clearPhotoPath() {
        mPrefs.edit().remove(PHOTO_PATH).apply();
    }
}
