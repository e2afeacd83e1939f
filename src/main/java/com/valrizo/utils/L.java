/*
 * Sends messages to the Android log at error level.
 */
package com.valrizo.utils;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class L {
    private static final String TAG = "valrizo";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
