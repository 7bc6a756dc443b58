/*
 * Keeps the activity passed to init in one shared instance, so later calls from anywhere can put
 * its window into sticky immersive mode. init must come first, or hideSystemUI does nothing.
 */
package com.tinypiece.android.common.support;

import android.app.Activity;
import android.view.View;

public class UISupport {
    private static final UISupport instance = new UISupport();
    /**
     * Set by init and replaced on each later init; hideSystemUI acts on the latest one.
     */
    private Activity activity;

    public static UISupport getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * Immersive full screen on the activity given to init; nothing before init.
     */
    public void hideSystemUI() {
        if (activity == null) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        // The flags replace the whole visibility value rather than adding to it. They are applied
        // on the UI thread, so callers on other threads can use this too.
        activity.runOnUiThread(() -> decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
    }
}
