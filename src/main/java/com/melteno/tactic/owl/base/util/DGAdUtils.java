/*
 * Opens the private preferences file dg_ad_sdk through AppContext, which must be initialised
 * first; the stored advertising id lives there.
 */
package com.melteno.tactic.owl.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melteno.common.AppContext;

public class DGAdUtils {
    private static final String PREFERENCES_NAME = "dg_ad_sdk";

    public static SharedPreferences getSharedPreferences() {
        return AppContext.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
