/*
 * Stand-in for com.google.firebase:firebase-crashlytics (FirebaseCrashlytics), which Maven Central does not
 * serve (and which needs a FirebaseApp made from google-services config). Only the members the app calls:
 * getInstance(), setCrashlyticsCollectionEnabled(boolean). Nothing is collected or sent.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Nothing is ever collected here, whatever the flag. */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
