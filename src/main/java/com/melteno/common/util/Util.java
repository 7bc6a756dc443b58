/*
 * Reads one string from the application's manifest meta-data, using the context AppContext holds,
 * so AppContext.init must run first. A missing meta-data bundle, an absent key, a non-string value
 * or an unknown package all give null.
 */
package com.melteno.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.melteno.common.AppContext;

public class Util {

    /**
     * The application's meta-data string under key; null when absent.
     */
    public static String getMetaData(String key) {
        Context context = AppContext.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
