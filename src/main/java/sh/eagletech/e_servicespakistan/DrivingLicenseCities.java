/*
 * Shows five driving-license region buttons and opens LicenseWebView when one is tapped, passing a
 * "license" extra that names the region. It does this only when the device reports a mobile or
 * Wi-Fi link; otherwise it shows a short snackbar on dLayout. onCreate builds the ad banner,
 * registers this activity as the click listener for every button and prepares one reusable Intent,
 * so onCreate must finish before any click arrives. The options menu offers rating, sharing, a
 * store page and exit, and onDestroy releases the banner.
 */
package sh.eagletech.e_servicespakistan;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

public class DrivingLicenseCities extends AppCompatActivity implements View.OnClickListener {

	Button isbl, punjabl, kpkl, nhal, sind;
	RelativeLayout dLayout;
	/**
	 * Built once in onCreate and reused by every click; each tap overwrites the single "license"
	 * extra before starting the activity, so the region of the latest tap is the one sent.
	 */
	Intent lInt;
	/**
	 * onClick refreshes this before every use, so the value read in onCreate only stands until the
	 * first tap.
	 */
	boolean isInternet;
	private AdView dlcbaner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driving_license_cities);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The banner is built in code and appended to the dlcban container, and loadAd starts its
		// request; onDestroy releases the same field.
		dlcbaner = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.dlcban);
		adContainer.addView(dlcbaner);
		dlcbaner.loadAd();

		dLayout = findViewById(R.id.dlayout);
		isInternet = checkInternetConenction();
		isbl = findViewById(R.id.islamabadlicense);
		punjabl = findViewById(R.id.punjablicense);
		kpkl = findViewById(R.id.kpklicense);
		nhal = findViewById(R.id.nhalicense);
		sind = findViewById(R.id.sindlicense);

		isbl.setOnClickListener(this);
		punjabl.setOnClickListener(this);
		kpkl.setOnClickListener(this);
		nhal.setOnClickListener(this);
		sind.setOnClickListener(this);

		lInt = new Intent(this, LicenseWebView.class);

	}

	@Override
	public void onClick(View v) {
		// Every case checks connectivity again at the moment of the tap, because the link may have
		// changed since onCreate. It then maps the button id to a lowercase key: islamabadlicense
		// sends "islamabad", punjablicense "punjab", kpklicense "kpk", nhalicense "nha" and
		// sindlicense "sind". Any other id leaves the switch with no effect.
		switch (v.getId()) {
			case R.id.islamabadlicense:
				isInternet = checkInternetConenction();
				if(isInternet){
					lInt.putExtra("license", "islamabad");
					startActivity(lInt);
				}
				else{
					Snackbar.make(dLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.punjablicense:
				isInternet = checkInternetConenction();
				if(isInternet){
					lInt.putExtra("license", "punjab");
					startActivity(lInt);
				}
				else{
					Snackbar.make(dLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.kpklicense:
				isInternet = checkInternetConenction();
				if(isInternet){
					lInt.putExtra("license", "kpk");
					startActivity(lInt);
				}
				else{
					Snackbar.make(dLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.nhalicense:
				isInternet = checkInternetConenction();
				if(isInternet){
					lInt.putExtra("license", "nha");
					startActivity(lInt);
				}
				else{
					Snackbar.make(dLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.sindlicense:
				isInternet = checkInternetConenction();
				if(isInternet){
					lInt.putExtra("license", "sind");
					startActivity(lInt);
				}
				else{
					Snackbar.make(dLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
		}

	}

	/**
	 * Returns true when either the mobile or the Wi-Fi network is CONNECTED or CONNECTING, and
	 * false for any other mix of states. For example, a Wi-Fi-only tablet gets a null mobile
	 * entry, which counts as DISCONNECTED: it yields true when Wi-Fi is CONNECTED and false when
	 * Wi-Fi is DISCONNECTED. A link that is still CONNECTING already counts as online.
	 */
	private boolean checkInternetConenction() {
		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A device without a mobile radio, such as a Wi-Fi-only tablet, has no mobile entry.
		NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State mobileState = mobile == null ? NetworkInfo.State.DISCONNECTED : mobile.getState();
		// Check for network connections
		if (mobileState == NetworkInfo.State.CONNECTED ||
				mobileState == NetworkInfo.State.CONNECTING ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			return true;

		} else if (mobileState == NetworkInfo.State.DISCONNECTED ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
			return false;
		}
		return false;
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
		// Every handled item still falls through to the superclass, whose result is returned; for
		// exit, finish has already been called.
		return super.onOptionsItemSelected(item);
	}

	private void MoreApps() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en")));
	}

	public void likeMethod() {
		// The market scheme hands off to an installed store app; when none can handle it, the
		// ActivityNotFoundException is swallowed and the tap does nothing.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException noStore) {
		}
	}

	public void shareMethod() {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Pakistan Online Services");
			String info = "\nCheck All online E-Services in Pakistan\nClick On Below Link Install PAK E-Services APP to check Records of Vehicles, Stolen Vehicle, Electricity Bill, Sui Gas Bill, Telephone Bill, SIMS Detail, Stolen Phones, CNIC Detail, Passport Detail and Track Physical address\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
			intent.putExtra(Intent.EXTRA_TEXT, info);
			// The chooser lets the user pick the sharing app; any exception while building or
			// starting it is caught and ignored, leaving the screen unchanged.
			startActivity(Intent.createChooser(intent, "choose one"));
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		if (dlcbaner != null) {
			dlcbaner.destroy();
		}
		super.onDestroy();
	}

}
