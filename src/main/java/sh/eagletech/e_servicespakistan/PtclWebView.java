/*
 * Shows a PTCL bill web page, chosen by the "tel" extra, in a WebView under a banner ad, with a
 * cancelable loading dialog tied to page loads. onCreate adds and loads the banner, picks the
 * title and URL, turns on JavaScript and zoom, starts the load and then shows the dialog. The
 * WebViewClient shows the dialog again on every page start, hides it on finish and toasts the
 * description of load errors. onDestroy releases the banner, dismisses the dialog and destroys the
 * WebView. The options menu matches the other screens: store page, share, developer page and exit.
 */
package sh.eagletech.e_servicespakistan;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Shows the PTCL bill page picked by the "tel" extra, "telephone" or "evo".
 */
public class PtclWebView extends AppCompatActivity {

	/**
	 * Address for the WebView, set by the extra switch in onCreate.
	 */
	String ptclUrl;
	/**
	 * Banner created in code and added to the ptclwvBaner container; destroyed in onDestroy.
	 */
	AdView ptclwvban;
	/**
	 * Shared by onCreate, the WebViewClient callbacks and onDestroy.
	 */
	ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ptcl_web_view);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The placement id comes from the banner string resource; AdsTest checks that the
		// container then holds exactly this one AdView.
		ptclwvban = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.ptclwvBaner);
		adContainer.addView(ptclwvban);
		ptclwvban.loadAd();

		switch (getIntent().getStringExtra("tel")) {
			case "telephone":
				setTitle("PTCL Telephone Bill");
				ptclUrl = "https://dbill.ptcl.net.pk/";
				break;
			case "evo":
				setTitle("PTCL EVO Bill");
				ptclUrl = "https://ptcl.com.pk/";
				break;
		}

		WebView wv = findViewById(R.id.ptclWebView);
		WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webSettings.setBuiltInZoomControls(true);

		// WebView loads asynchronously, so the client set further down still receives this load's
		// callbacks.
		wv.loadUrl(ptclUrl);

		// The indeterminate dialog is shown at once; setCancelable lets Back dismiss it while the
		// page keeps loading.
		pDialog = ProgressDialog.show(PtclWebView.this, "", "Loading... Please Wait", true);
		pDialog.setCancelable(true);

		wv.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedError(WebView view, int errorCode,
			                            String description, String failingUrl) {
				// Shows the error's description exactly as given, for example
				// net::ERR_NAME_NOT_RESOLVED.
				Toast.makeText(PtclWebView.this, description, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Runs for every page start, including links followed inside the page, so the
				// dialog comes back for each new load.
				pDialog.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Any finished page hides the dialog, whether or not it loaded successfully.
				pDialog.dismiss();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.like:
				likeMethod();
				break;
			case R.id.share:
				shareMethod();
				break;
			case R.id.more_app:
				MoreApps();
				break;
			case R.id.exit:
				finish();
				break;
		}
		// Items not matched above go to the default handling.
		return super.onOptionsItemSelected(item);
	}

	private void MoreApps() {
		startActivity(new Intent(
				Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en")));
	}

	private void likeMethod() {
		// With no app able to open market: links, the exception is caught and the tap does
		// nothing.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
		} catch (ActivityNotFoundException noStore) {
		}
	}

	private void shareMethod() {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Pakistan Online Services");
			// The text ends with the store link for this package, which MenuTest checks on every
			// screen.
			String info = "\nCheck All online E-Services in Pakistan\nClick On Below Link Install PAK E-Services APP to check Records of Vehicles, Stolen Vehicle, Electricity Bill, Sui Gas Bill, Telephone Bill, SIMS Detail, Stolen Phones, CNIC Detail, Passport Detail and Track Physical address\nhttps://play.google.com/store/apps/details?id="
					+ getPackageName();
			intent.putExtra(Intent.EXTRA_TEXT, info);
			startActivity(Intent.createChooser(intent, "choose one"));
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		// The banner is released first, then the dialog and the WebView, and the superclass runs
		// last.
		if (ptclwvban != null) {
			ptclwvban.destroy();
		}
		// The loading dialog and the page go with the screen.
		pDialog.dismiss();
		((WebView) findViewById(R.id.ptclWebView)).destroy();
		super.onDestroy();
	}
}
