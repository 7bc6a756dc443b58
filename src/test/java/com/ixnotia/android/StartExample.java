/*
 * Runnable demo rather than a check. It starts the launch activity with the log streamed to
 * standard output and waits for the AppContext background thread to drain. It then opens the
 * privacy policy dialog the way the game's screen does and prints the dialog's title and loaded
 * URL.
 */
package com.ixnotia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixnotia.android.colorio.UnityPlayerNativeActivity;
import com.melteno.common.AppContext;

import daily.number.match.free.puzzle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android would, then opens the privacy policy as the game's screen does.
 * Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
        // A task on the single background thread runs only after the tasks queued before it, so
        // its countdown means any work the launch queued has finished. The wait gives up after 10
        // seconds, and its result is ignored.
        CountDownLatch background = new CountDownLatch(1);
        AppContext.async(background::countDown);
        background.await(10, TimeUnit.SECONDS);

        // Opened on the launched activity, so the dialog belongs to that activity's window.
        SpreadPrivacyPolicy.showPrivacyPolicy(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.pp_title_textview);
        WebView webView = dialog.findViewById(R.id.ppWebView);
        System.out.println("Privacy policy dialog: " + title.getText());
        System.out.println("Privacy policy URL: " + shadowOf(webView).getLastLoadedUrl());
    }
}
