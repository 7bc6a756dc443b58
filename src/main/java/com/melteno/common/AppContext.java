package com.melteno.common;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application context, and one background thread for work off the UI thread.
 */
public class AppContext {
    private static final ExecutorService background = Executors.newSingleThreadExecutor();
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void async(Runnable task) {
        background.execute(task);
    }
}
