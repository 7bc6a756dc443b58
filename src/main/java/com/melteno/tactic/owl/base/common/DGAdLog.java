/*
 * Debug logging under the fixed tag DGAd, which SupportsTest reads back.
 */
package com.melteno.tactic.owl.base.common;

import android.util.Log;

public class DGAdLog {
    private static final String TAG = "DGAd";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
