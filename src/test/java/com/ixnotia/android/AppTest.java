/*
 * Robolectric tests of the app as a whole. They launch the start activity and check what reached
 * the ad SDKs, drive the privacy policy dialog through each of its hide paths, and check that the
 * Res ids point at resources of the right kind. setupActivity runs onCreate, and with it the whole
 * ad SDK setup, before each launch test's checks. The After hook clears the Supports listener, so
 * a listener set during one launch does not reach the next test.
 */
package com.ixnotia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amazon.device.ads.AdRegistration;
import com.ixnotia.android.colorio.UnityPlayerNativeActivity;
import com.melteno.tactic.owl.base.util.Supports;
import com.pubmatic.sdk.openwrap.core.OpenWrapSDK;

import daily.number.match.free.puzzle.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String URL = "https://www.example.com/privacy-policy.html";

    @After
    public void clearListener() {
        Supports.setListener(null);
    }

    @Test
    public void launchStartsTheAdSdk() {
        Activity activity = Robolectric.setupActivity(UnityPlayerNativeActivity.class);

        // Launch alone stores this US privacy string; SupportsTest shows Supports.init, which the
        // activity calls, writing the same value.
        assertEquals("1YYN", PreferenceManager.getDefaultSharedPreferences(activity).getString("IABUSPrivacy_String", null));
        // The key comes from the amazon_app_key meta-data that the activity reads through
        // Util.getMetaData.
        assertEquals("your_amazon_app_key", AdRegistration.getAppKey());
        // Launch also registers with OpenWrap a store URL built from the app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=daily.number.match.free.puzzle",
                OpenWrapSDK.getApplicationInfo().getStoreURL().toString());
        // The first UnityPlayer log line comes from the country listener the activity sets; under
        // the default Robolectric locale it reports US.
        assertEquals("MAX country code: US", ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
    }

    @Test
    public void privacyPolicyDialogLoadsThePolicyAndHidesSystemUi() {
        Activity activity = Robolectric.setupActivity(UnityPlayerNativeActivity.class);
        // Taken before the dialog opens, so the same view can be checked after each hide path.
        View decorView = activity.getWindow().getDecorView();
        SpreadPrivacyPolicy.showPrivacyPolicy(activity);
        SpreadPrivacyPolicy dialog = (SpreadPrivacyPolicy) ShadowDialog.getLatestDialog();

        assertTrue(dialog.isShowing());
        assertEquals("Privacy Policy", ((TextView) dialog.findViewById(R.id.pp_title_textview)).getText().toString());
        WebView webView = dialog.findViewById(R.id.ppWebView);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // Returning true means the client handled the link itself, and the next assert shows it
        // loaded the link in the same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, URL + "#terms"));
        assertEquals(URL + "#terms", shadowOf(webView).getLastLoadedUrl());

        // Each hide path starts from cleared flags, so a FULLSCREEN bit seen afterwards can only
        // come from that path.
        decorView.setSystemUiVisibility(0);
        dialog.hidePP();
        assertFalse(dialog.isShowing());
        assertNotEquals(0, decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        dialog.showPP();
        assertTrue(dialog.isShowing());

        decorView.setSystemUiVisibility(0);
        // The close button is the second way back to immersive mode.
        dialog.findViewById(R.id.pp_close_button).performClick();
        assertFalse(dialog.isShowing());
        assertNotEquals(0, decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Reopened first, because the close button left the dialog hidden.
        dialog.showPP();
        decorView.setSystemUiVisibility(0);
        // Back press is the third path; all three dismiss the dialog and set the immersive flags
        // again.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertNotEquals(0, decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Test
    public void resIdsNameResourcesOfTheirKind() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        // Every public field of Res.string must name a string resource with non-empty text; the
        // field name serves as the failure message.
        for (Field field : Res.string.class.getFields()) {
            int id = field.getInt(null);
            assertEquals(field.getName(), "string", resources.getResourceTypeName(id));
            assertFalse(field.getName(), resources.getString(id).isEmpty());
        }
        // The notification layout must inflate and contain the view that Res.id names.
        View notification = LayoutInflater.from(context).inflate(Res.layout.notification, null);
        assertNotNull(notification.findViewById(Res.id.notification_contentView));
        XmlPullParser defaults = resources.getXml(Res.xml.remote_config_defaults);
        // Advances past the document start to the first start tag, so the root element's name can
        // be checked.
        while (defaults.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("defaultsMap", defaults.getName());
        // app_icon sits under Res.drawable but is a mipmap resource, while ic_notification_small
        // is a true drawable; both must load.
        assertEquals("mipmap", resources.getResourceTypeName(Res.drawable.app_icon));
        assertNotNull(resources.getDrawable(Res.drawable.app_icon, null));
        assertEquals("drawable", resources.getResourceTypeName(Res.drawable.ic_notification_small));
        assertNotNull(resources.getDrawable(Res.drawable.ic_notification_small, null));
        // Res.launchActivityCls must be the activity the manifest marks as the launcher.
        assertEquals(Res.launchActivityCls.getName(), context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
    }
}
