/*
 * Holds two public static final string constants for shared use.
 */
package com.telrivel.psmonitor.utils;

public class Constants {

    public static final String EXTRA_DATA_KEY = "com.telrivel.psmonitor.extra_key_1";
    public static final String EVENT_CHANGE_STRESS_LEVEL_FROM_SYMPTOMS = "Change_stress_lvl_Update_Symptoms_screen";
}
