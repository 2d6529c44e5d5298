/*
 * Shows an online FIR page in a WebView for the region named by the "city" extra. onCreate maps
 * "punjab", "karachi" or "peshawar" to a title and URL, and sets the WebView to lay pages out at
 * their wide viewport and fit them to the screen. It then starts the load, shows a cancelable
 * loading dialog and attaches a WebViewClient that shows the dialog again when a page starts,
 * hides it when one finishes and toasts errors. onDestroy ends the banner, the dialog and the
 * WebView together.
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

public class FirWebView extends AppCompatActivity {

	String firUrl;
	AdView firwvban;
	ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fir_web_view);


		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		firwvban = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.firwvBaner);
		adContainer.addView(firwvban);
		firwvban.loadAd();

		Intent firInt = getIntent();
		// The key must be one of the three lowercase strings that the switch below matches.
		String title = firInt.getStringExtra("city");

		switch (title) {
			case "punjab":
				setTitle("Punjab Online FIR");
				firUrl = "http://202.83.174.202:8080";
				break;
			case "karachi":
				setTitle("Karachi Online FIR");
				firUrl = "http://igpcms.sindhpolice.gov.pk/";
				break;
			case "peshawar":
				setTitle("Peshawar Online FIR");
				firUrl = "http://kppolice.gov.pk/online/fir.php";
				break;
		}

		WebView wv = findViewById(R.id.firWebView);
		WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webSettings.setBuiltInZoomControls(true);
		// Overview mode with a wide viewport lays the page out at its own declared width, then
		// zooms out so that whole width fits the screen. The FAR default zoom and the built-in
		// controls let the user zoom back in.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);

		wv.loadUrl(firUrl);

		// Created after loadUrl but before the client is attached, so pDialog is already set when
		// onPageStarted or onPageFinished use it.
		pDialog = ProgressDialog.show(FirWebView.this, "", "Loading... Please Wait", true);
		pDialog.setCancelable(true);

		wv.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedError(WebView view, int errorCode,
			                            String description, String failingUrl) {
				// Error text goes to a toast; the loading dialog is not dismissed here.
				Toast.makeText(FirWebView.this, description, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				pDialog.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				pDialog.dismiss();

			}
		});
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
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
			case R.id.exit: {
				finish();
			}
			break;
		}
		// Handled items still reach the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}

	private void MoreApps() {
		startActivity(new Intent(
				Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en")));
	}

	private void likeMethod() {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + getPackageName()));
		try {
			// Without an app for the market scheme, the exception is swallowed and the tap has no
			// effect.
			startActivity(intent);
		} catch (ActivityNotFoundException noStore) {
		}
	}

	private void shareMethod() {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Pakistan Online Services");
			String info = "\nCheck All online E-Services in Pakistan\nClick On Below Link Install PAK E-Services APP to check Records of Vehicles, Stolen Vehicle, Electricity Bill, Sui Gas Bill, Telephone Bill, SIMS Detail, Stolen Phones, CNIC Detail, Passport Detail and Track Physical address\nhttps://play.google.com/store/apps/details?id="
					+ getPackageName();
			intent.putExtra(Intent.EXTRA_TEXT, info);
			startActivity(Intent.createChooser(intent, "choose one"));

		} catch (Exception e) {

		}
	}
	@Override
	protected void onDestroy() {
		// Releases the banner before the dialog and WebView are torn down and the activity is
		// destroyed.
		if (firwvban != null) {
			firwvban.destroy();
		}
		// The loading dialog and the page go with the screen.
		pDialog.dismiss();
		((WebView) findViewById(R.id.firWebView)).destroy();
		super.onDestroy();
	}
}
