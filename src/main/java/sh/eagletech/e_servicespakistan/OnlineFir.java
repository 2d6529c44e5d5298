/*
 * Lets the user pick one of three regions and opens FirWebView for it, passing the region as the
 * "city" extra, but only while the device reports a mobile or Wi-Fi connection. Each button
 * listener rechecks connectivity at tap time and stores the result in isInternet. It then either
 * starts the next screen or shows a short Snackbar on the root layout. A banner ad is loaded in
 * onCreate and destroyed in onDestroy. The shared options menu offers exit, rating, share and
 * more-apps actions.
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

public class OnlineFir extends AppCompatActivity {

    RelativeLayout firLayout;
    Button punjab, kpk, karachi;
    /**
     * Set in onCreate and again at each tap. Each tap reads only the value it has just computed,
     * so a connection lost or gained after the screen opened is still noticed.
     */
    boolean isInternet;

    private AdView firbaner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_fir);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firbaner = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.firban);
        adContainer.addView(firbaner);
        firbaner.loadAd();

        isInternet = checkInternetConenction();

        firLayout = findViewById(R.id.firlayout);
        punjab = findViewById(R.id.firpunjab);
        kpk = findViewById(R.id.firkpk);
        karachi = findViewById(R.id.firkarachi);

        // The three listeners differ only in the city value: punjab for this button, peshawar for
        // kpk and karachi for karachi.
        punjab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isInternet = checkInternetConenction();
                if (isInternet) {
                    Intent intent = new Intent(OnlineFir.this, FirWebView.class);
                    intent.putExtra("city", "punjab");
                    startActivity(intent);
                } else {
                    // The Snackbar is anchored to the root RelativeLayout found above, so
                    // firLayout must be set before any tap can arrive.
                    Snackbar.make(firLayout, "No Internet Connection", Snackbar.LENGTH_SHORT)
                            .show();
                }
            }
        });
        kpk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isInternet = checkInternetConenction();
                if (isInternet) {
                    Intent intent = new Intent(OnlineFir.this, FirWebView.class);
                    intent.putExtra("city", "peshawar");
                    startActivity(intent);
                } else {
                    Snackbar.make(firLayout, "No Internet Connection", Snackbar.LENGTH_SHORT)
                            .show();
                }
            }
        });
        karachi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isInternet = checkInternetConenction();
                if (isInternet) {
                    Intent intent = new Intent(OnlineFir.this, FirWebView.class);
                    intent.putExtra("city", "karachi");
                    startActivity(intent);
                } else {
                    Snackbar.make(firLayout, "No Internet Connection", Snackbar.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    /**
     * Treats the device as online when either the mobile or the Wi-Fi network is CONNECTED or
     * CONNECTING, so a tap during connection setup still proceeds. Example: a Wi-Fi-only tablet
     * with Wi-Fi CONNECTED has no mobile entry, so mobileState becomes DISCONNECTED, the Wi-Fi
     * test matches and the result is true. Every other combination reaches the final return false.
     */
    private boolean checkInternetConenction() {
        ConnectivityManager con_manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without a mobile radio, such as a Wi-Fi-only tablet, has no mobile entry.
        NetworkInfo mobile = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Substituting DISCONNECTED for a missing entry lets the tests below compare the mobile
        // state without a further null check.
        NetworkInfo.State mobileState = mobile == null ? NetworkInfo.State.DISCONNECTED : mobile.getState();
        if (mobileState == (NetworkInfo.State.CONNECTED)
                || mobileState == (NetworkInfo.State.CONNECTING)
                || con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == (NetworkInfo.State.CONNECTING)
                || con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == (NetworkInfo.State.CONNECTED)) {
            return true;
        } else if (mobileState == (NetworkInfo.State.DISCONNECTED) ||
                con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == (NetworkInfo.State.DISCONNECTED)) {
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.exit:
                finish();
                break;
            case R.id.like:
                likeMethod();
                break;
            case R.id.share:
                shareMethod();
                break;
            case R.id.more_app:
                MoreApps();
                break;
        }
        // Every item, handled or not, is also passed to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void MoreApps() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Apps&hl=en")));
    }

    public void likeMethod() {

        try {
            // If no app handles the market scheme, the exception is caught and the tap has no
            // effect.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException noStore) {
        }

    }

    public void shareMethod() {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Pakistan Online Services");
            i.putExtra(Intent.EXTRA_TEXT,
                    "\nCheck All online E-Services in Pakistan\n"
                            + "Click On Below Link Install PAK E-Services APP to check Records of Vehicles, Stolen Vehicle, Electricity Bill, Sui Gas Bill, Telephone Bill, SIMS Detail, Stolen Phones, CNIC Detail, Passport Detail and Track Physical address\n"
                            + "https://play.google.com/store/apps/details?id=" + getPackageName());
            // A fresh chooser is shown on each share, and any exception is swallowed so the screen
            // stays as it was.
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        if (firbaner != null) {
            // The banner is destroyed before super.onDestroy so its resources go with the screen.
            firbaner.destroy();
        }
        super.onDestroy();
    }
}
