/*
 * Shows the privacy policy page in a cancelable dialog that holds a WebView, with the URL read
 * from app metadata under the PrivacyPolicy_URL key. showPrivacyPolicy builds a new dialog and
 * shows it, and onCreate then inflates the layout, wires the close button to dismiss and loads the
 * URL. Links clicked in the page open in the same WebView. Back, dismiss and hidePP each call
 * hideSystemUI before closing.
 */
package com.ixnotia.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.melteno.common.util.Util;
import com.tinypiece.android.common.support.UISupport;

import daily.number.match.free.puzzle.R;

public class SpreadPrivacyPolicy extends Dialog {
	protected static final String PrivacyPolicy_URL_META_DATA_KEY = "PrivacyPolicy_URL";
	protected WebView ppWebView;
	protected Context context;
	private Window window = null;
	public SpreadPrivacyPolicy(Context context) {
		super(context, R.style.spread_dialog);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spread_privacy_policy);
		// Lets the back key and outside touches close the dialog; a back press still goes through
		// the overridden onBackPressed.
		setCancelable(true);

		final Button close_button = findViewById(R.id.pp_close_button);
		close_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		TextView title = findViewById(R.id.pp_title_textview);
		title.setText(R.string.privacy_policy);

		ppWebView = findViewById(R.id.ppWebView);

		String url = Util.getMetaData(PrivacyPolicy_URL_META_DATA_KEY);
		ppWebView.loadUrl(url);
		ppWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView wv, String url) {
				wv.loadUrl(url);//显示新打开的页面
				// Returning true after loading the URL here keeps navigation inside this WebView
				// instead of handing the link to another app.
				return true;
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Runs before the dialog closes, so the system bars are hidden again once the dialog is
		// gone.
		UISupport.getInstance().hideSystemUI();
		super.onBackPressed();
	}

	@Override
	public void dismiss() {
		UISupport.getInstance().hideSystemUI();
		super.dismiss();
	}

	/**
	 * The first show() triggers onCreate, which is where the page is loaded.
	 */
	public void showPP(){
		window = getWindow();
		show();
	}

	public void hidePP(){
		UISupport.getInstance().hideSystemUI();
		// Unlike dismiss, hide() keeps the dialog and its loaded WebView, so a later showPP shows
		// them again without running onCreate.
		this.hide();
	}

	public static void showPrivacyPolicy(Context context){
		SpreadPrivacyPolicy pp = new SpreadPrivacyPolicy(context);
		pp.showPP();
	}
}
