/*
 * Offers ten city buttons for electricity bills and opens ElectricBillWebView when one is tapped,
 * passing an "etitle" extra that names the city. This happens only when the device reports a
 * mobile or Wi-Fi link; otherwise a short snackbar appears on electricLayout. onCreate builds the
 * ad banner, binds each button to this activity as its click listener and builds one reusable
 * Intent, all of which onClick depends on. The city keys sent here must match the strings
 * ElectricBillWebView switches on exactly, since that screen picks its title and page from them.
 * The menu offers rating, sharing, a store page and exit, and onDestroy frees the banner.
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

public class ElectricityBill extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Field names and layout ids differ from the keys sent: peshawar is bound to kpkbill and sends
	 * "kpk", and karachi is bound to kbill.
	 */
	Button islamabad, gujranwala, multan, peshawar, karachi, hyderabad, quetta, sukkar, faisalabad, lahore;
	/**
	 * Built once in onCreate and reused; each tap replaces its single "etitle" extra before
	 * starting the activity.
	 */
	Intent billInt;
	/**
	 * A boxed Boolean that is always assigned from checkInternetConenction's primitive result
	 * before the if unboxes it, so it is never null there.
	 */
	Boolean fInternet;
	private AdView electricban;
	RelativeLayout electricLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_electricity_bill);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		electricban = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.elecban);
		adContainer.addView(electricban);
		electricban.loadAd();

		// Only a starting value; onClick replaces it at every tap.
		fInternet = checkInternetConenction();
		electricLayout = findViewById(R.id.electriclayout);

		islamabad = findViewById(R.id.isbbill);
		peshawar = findViewById(R.id.kpkbill);
		karachi = findViewById(R.id.kbill);
		lahore = findViewById(R.id.lahbill);
		faisalabad = findViewById(R.id.fbill);
		multan = findViewById(R.id.mbill);
		hyderabad = findViewById(R.id.hbill);
		quetta = findViewById(R.id.qbill);
		gujranwala = findViewById(R.id.gbill);
		sukkar = findViewById(R.id.sbill);

		islamabad.setOnClickListener(this);
		peshawar.setOnClickListener(this);
		karachi.setOnClickListener(this);
		lahore.setOnClickListener(this);
		faisalabad.setOnClickListener(this);
		multan.setOnClickListener(this);
		hyderabad.setOnClickListener(this);
		quetta.setOnClickListener(this);
		gujranwala.setOnClickListener(this);
		sukkar.setOnClickListener(this);

		billInt = new Intent(this, ElectricBillWebView.class);
	}

	@Override
	public void onClick(View v) {
		// Each case repeats the same steps: check the network again at tap time, then send a
		// lowercase city key or show the snackbar. For example, tapping hbill with Wi-Fi CONNECTED
		// puts "hyderabad" in etitle and starts ElectricBillWebView, which titles itself
		// "HyderAbad Bill". With both networks DISCONNECTED the snackbar shows and no activity
		// starts.
		switch (v.getId()) {
			case R.id.isbbill:
				fInternet = checkInternetConenction();
				if (fInternet) {
					billInt.putExtra("etitle", "islamabad");
					startActivity(billInt);
				} else {
					Snackbar.make(electricLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.kpkbill:
				fInternet = checkInternetConenction();
				if (fInternet) {
					billInt.putExtra("etitle", "kpk");
					startActivity(billInt);
				} else {
					Snackbar.make(electricLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.kbill:
				fInternet = checkInternetConenction();
				if (fInternet) {
					billInt.putExtra("etitle", "karachi");
					startActivity(billInt);
				} else {
					Snackbar.make(electricLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.lahbill:
				fInternet = checkInternetConenction();
				if (fInternet) {
					billInt.putExtra("etitle", "lahore");
					startActivity(billInt);
				} else {
					Snackbar.make(electricLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.fbill:
				fInternet = checkInternetConenction();
				if (fInternet) {
					billInt.putExtra("etitle", "faisalabad");
					startActivity(billInt);
				} else {
					Snackbar.make(electricLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.mbill:
				fInternet = checkInternetConenction();
				if (fInternet) {
					billInt.putExtra("etitle", "multan");
					startActivity(billInt);
				} else {
					Snackbar.make(electricLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.hbill:
				fInternet = checkInternetConenction();
				if (fInternet) {
					billInt.putExtra("etitle", "hyderabad");
					startActivity(billInt);
				} else {
					Snackbar.make(electricLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.qbill:
				fInternet = checkInternetConenction();
				if (fInternet) {
					billInt.putExtra("etitle", "quetta");
					startActivity(billInt);
				} else {
					Snackbar.make(electricLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.gbill:
				fInternet = checkInternetConenction();
				if (fInternet) {
					billInt.putExtra("etitle", "gujranwala");
					startActivity(billInt);
				} else {
					Snackbar.make(electricLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.sbill:
				fInternet = checkInternetConenction();
				if (fInternet) {
					billInt.putExtra("etitle", "sukkar");
					startActivity(billInt);
				} else {
					Snackbar.make(electricLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
				}
				break;
		}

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
		// Handled items still fall through to the superclass, whose result is returned; for exit,
		// finish has already been called.
		return super.onOptionsItemSelected(item);
	}

	private void MoreApps() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en")));
	}

	public void likeMethod() {
		// Opens this app's own listing through the market scheme; without a store app the
		// ActivityNotFoundException is dropped and nothing happens.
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
			// The message ends with a store link built from getPackageName, so it points at
			// whatever package this build is installed as.
			String info = "\nCheck All online E-Services in Pakistan\nClick On Below Link Install PAK E-Services APP to check Records of Vehicles, Stolen Vehicle, Electricity Bill, Sui Gas Bill, Telephone Bill, SIMS Detail, Stolen Phones, CNIC Detail, Passport Detail and Track Physical address\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
			intent.putExtra(Intent.EXTRA_TEXT, info);
			// Any exception while building or launching the chooser is caught and ignored.
			startActivity(Intent.createChooser(intent, "choose one"));
		} catch (Exception e) {
		}
	}

	/**
	 * The same check the driving-license screen uses, but public here: it returns true when mobile
	 * or Wi-Fi is CONNECTED or CONNECTING, and false otherwise. A missing mobile entry is read as
	 * DISCONNECTED, so a Wi-Fi-only device depends on Wi-Fi alone. CONNECTING already counts as
	 * online, so ElectricBillWebView may still show a load error in its toast.
	 */
	public boolean checkInternetConenction() {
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
	protected void onDestroy() {
		// Releases the banner built in onCreate before the activity is torn down.
		if (electricban != null) {
			electricban.destroy();
		}
		super.onDestroy();
	}

}
