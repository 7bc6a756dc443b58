/*
 * Republishes resource ids from the app's generated R class as constants in this package, plus the
 * class object of UnityPlayerNativeActivity. The nested classes mirror R's own nested class names,
 * so Res.string.app_name reads like R.string.app_name.
 */
package com.ixnotia.android;

import com.ixnotia.android.colorio.UnityPlayerNativeActivity;

import daily.number.match.free.puzzle.R;

/**
 * Exposes the app package's R ids under com.ixnotia.android; each field must name a resource that
 * exists in that package, or this file fails to compile.
 */
public final class Res {
    /**
     * Holds a Class object rather than a resource id, so callers can name this activity without
     * importing its package.
     */
    public static final Class<?> launchActivityCls = UnityPlayerNativeActivity.class;

    public static final class xml {
        public static final int remote_config_defaults = R.xml.remote_config_defaults;
    }

    public static final class id {
        public static final int notification_contentView = R.id.notification_contentView;
    }

    public static final class layout {
        public static final int notification = R.layout.notification;
    }

    public static final class drawable {
        /**
         * Reads from R.mipmap, not R.drawable, so this id points at a mipmap; Android drawable
         * loaders accept mipmap ids as well.
         */
        public static final int app_icon = R.mipmap.app_icon;

        public static final int ic_notification_small = R.drawable.ic_notification_small;
    }

    public static final class string {
        public static final int app_name = R.string.app_name;

        public static final int tip_waiting = R.string.tip_waiting;

        public static final int dlg_iab_ok = R.string.dlg_iab_ok;
        public static final int dlg_iab_notice = R.string.dlg_iab_notice;
        public static final int dlg_iab_not_support = R.string.dlg_iab_not_support;
        public static final int default_notification_channel_id = R.string.default_notification_channel_id;
        public static final int default_notification_channel_name = R.string.default_notification_channel_name;
        /**
         * Despite its ic_ prefix and its place next to icon names, this is a string resource id,
         * not a drawable.
         */
        public static final int ic_color_notification_small = R.string.ic_color_notification_small;
    }
}
