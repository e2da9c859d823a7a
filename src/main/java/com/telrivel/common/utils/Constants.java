/*
 * Shared compile-time values that classes read as Constants.NAME or inherit by implementing the
 * interface. They cover bottom-menu positions, report interval filter codes, weather bounds, query
 * strings for expand and sort, push categories, HTTP status numbers and grouped Android
 * permissions. Every field is implicitly public, static and final.
 */
package com.telrivel.common.utils;

import android.Manifest;

public interface Constants {

    /**
     * Consecutive indices from 0 to 4 declared in one statement.
     */
    int BOTTOM_MENU_HOME_ITEM = 0,
            BOTTOM_MENU_PROFILE_ITEM = 1,
            BOTTOM_MENU_REPORT_ITEM = 2,
            BOTTOM_MENU_COMMUNITY_ITEM = 3,
            BOTTOM_MENU_PROVIDER_ITEM = 4;

    /****************reports data****************/
    /**
     * Reports interval filters values
     */
    int _1DAY_NOTES = 0, _1WEEK_NOTES = 1, _30DAYS_NOTES = 2, _60DAYS_NOTES = 3, _90DAYS_NOTES = 4;

    /**
     * Reports intervals filters values
     */
    int _30DAYS = 0, _60DAYS = 1, _90DAYS = 2;


    /**
     * Weather data constants
     */
    int PRESSURE_LOW = 1000;
    /**
     * Upper pressure bound, paired with PRESSURE_LOW 1000 just above.
     */
    int PRESSURE_HIGH = 1020;
    /**
     * Humidity bounds run from 40 to 70.
     */
    int HUMIDITY_LOW = 40;
    int HUMIDITY_HIGH = 70;


    /**
     * Several relations are sent in one comma-separated value.
     */
    String EXPAND_USER = "user,tags,pendingDoctor,doctor";


    /**
     * Integer codes 0 and 1 for the two medication uses.
     */
    int AS_NEEDED = 0;
    int PREVENTIVE = 1;


    int IMAGE_SIZE = 1000;
    int IMAGE_FB_SIZE = 2000;
    /**
     * The value is a long literal; the trailing lowercase l marks it as long, not int.
     */
    @Hardcode
    long HEADACHE_NAVIGATOR_ID = 4l;

    int DEFAULT_BANNER_FREQUENCY = 4;
    int DEFAULT_CONDITION_ID = 1;

    /**
     * Yes and no are stored as 1 and 0.
     */
    int HAPPENED_YES = 1, HAPPENED_NO = 0;

    String QUESTION_TYPE_RATE = "rate", QUESTION_TYPE_TEXT = "text";

    /**
     * OAuth constants
     */
    String OAUTH_CLIENT_FACEBOOK = "facebook";

    /**
     * The app's own gender codes are the strings "1" and "2", while the Facebook ones are words,
     * so the values must be mapped between the two sets.
     */
    String GENDER_MALE = "1", GENDER_MALE_FACEBOOK = "male", GENDER_FEMALE = "2", GENDER_FEMALE_FACEBOOK = "female";

    //SORT 'AND' EXPAND

    String IS_LIKED = "1", IS_UNLIKED = "0";
    /**
     * IS_NOT_READ and IS_UNREAD both hold "0", so checks against either match the same value.
     */
    String IS_READ = "1", IS_NOT_READ = "0", IS_UNREAD = "0";

    String EXPAND_MEDICATIONS = "isMine";
    String EXPAND_TRIGGERS = "triggers";
    String EXPAND_IMAGE = "image";
    String COMMUNITY_EXPAND = "patient,isLiked";
    String COMMUNITY_TAGS_EXPAND = "posts, posts.tags";
    String COMMUNITY_SORT = "-updated_at";
    String COMMUNITY_MY_CONVERSATIONS_EXPAND = "patient";
    String NEWS_EXPAND = "isLiked, isRead";
    String MESSAGE_EXPAND = "myAnswer,isRead";

    int MINUTES_IN_HOUR = 60;

    int NEXT_APPOINTMENT_DAY = 1;

    String TOP_PICK_APPOINTMENT = "appointment";
    String TOP_PICK_INSPIRATION = "inspiration";
    String TOP_PICK_SURVEY = "survey";
    String TOP_PICK_UPDATE_HEADACHE_TRACKER = "update_headache";
    String TOP_PICK_CUSTOM = "custom_top_pick";

    //Change stress level source
    String CHANGE_STRESS_FROM_SUBMIT_HEADACHE_SCREEN = "Change_stress_lvl_Submit_headache_screen";

    String DR_MESSAGE_NO_DOCTOR = "no_doctor";
    String DR_MESSAGE_QUESTION = "question";
    String DR_MESSAGE_ARTICLE = "article";
    String DR_MESSAGE_INSPIRATION = "inspiration";
    String DR_MESSAGE_INITIAL = "initial";
    String DR_MESSAGE_REMINDER = "reminder";


    /**
     * Joints
     */
    String JOINTS_OF_RIGHT_HAND = "Joints of right hand";
    String JOINTS_OF_LEFT_HAND = "Joints of left hand";


    //push
    String PUSH_TYPE = "fcm";
    String PUSH_CATEGORY = "category";
    String PUSH_EXTRAS = "payloadData";
    String PUSH_TEXT = "text";
    String PUSH_LOGIN = "login";
    String PUSH_INSPIRATION = "inspiration";
    String PUSH_POST_LIKES = "post_likes";
    String PUSH_APPOINTMENT_WEEK = "appointment_week";
    String PUSH_APPOINTMENT_TOMORROW = "appointment_tomorrow";
    String PUSH_APPOINTMENT_EXPIRED = "appointment_expired";
    String PUSH_DOCTOR_MESSAGE = "doctor_message";
    String PUSH_CONDITION_TRACKER = "condition_tracker";

    // http codes

    int ERROR_CODE_200 = 200;
    int ERROR_CODE_404 = 404;
    int ERROR_CODE_500 = 500;
    int ERROR_CODE_400 = 400;
    int ERROR_CODE_422 = 422;
    int ERROR_CODE_413 = 413;

    /**
     * Holds a full message text rather than a code, so any comparison must match it exactly,
     * including the trailing period.
     */
    String DATA_VALIDATION_FAILED = "HTTP 422 Data Validation Failed.";


    /**
     * Permissions sets
     */

    String[] PERMISSIONS_GALLERY = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Camera use asks for camera and external-storage write access together.
     */
    String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    String[] PERMISSIONS_PHONE = {
            Manifest.permission.CALL_PHONE
    };
    /**
     * Screenshots ask for both write and read access to external storage.
     */
    String[] PERMISSIONS_SCREENSHOT = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Location asks for coarse and fine access together.
     */
    String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
}
