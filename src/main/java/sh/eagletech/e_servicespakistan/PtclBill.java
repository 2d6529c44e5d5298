/*
 * Offers two bill lookups, telephone and evo, each opening PtclWebView with a "tel" extra that
 * names the chosen one. Both are gated by a connectivity check. A single Intent for PtclWebView is
 * built in onCreate and reused by both buttons, and each click overwrites the extra before
 * starting it. Without a mobile or Wi-Fi connection, a Snackbar appears on the root layout
 * instead. A banner ad lives for the screen's lifetime, and the options menu carries the shared
 * exit, rating, share and more-apps actions.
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

public class PtclBill extends AppCompatActivity {

    Button telBill, evoBill;
    /**
     * Reused for every click. Since putExtra replaces the value under the same key, the last
     * button tapped decides what "tel" carries.
     */
    Intent telIntent;
    /**
     * A boxed Boolean, but it is always assigned from the primitive result just before the if
     * unboxes it, so it is never null when read.
     */
    Boolean inter;
    RelativeLayout ptclLayout;

    private AdView ptclban;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptclbill);

        // The layout is looked up first because both Snackbars are anchored to it.
        ptclLayout = findViewById(R.id.ptcllayout);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ptclban = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.ptclban);
        adContainer.addView(ptclban);
        ptclban.loadAd();

        telBill = findViewById(R.id.telbill);
        evoBill = findViewById(R.id.evobill);
        telIntent = new Intent(this, PtclWebView.class);
        telBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked at tap time, not once when the screen opens, so a
                // connection change in between is seen.
                inter = checkInternetConenction();
                if (inter) {
                    telIntent.putExtra("tel", "telephone");
                    startActivity(telIntent);
                } else {
                    Snackbar.make(ptclLayout, "No Internet Connection", Snackbar.LENGTH_SHORT)
                            .show();
                }
            }
        });
        evoBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inter = checkInternetConenction();
                if (inter) {
                    telIntent.putExtra("tel", "evo");
                    startActivity(telIntent);
                } else {
                    Snackbar.make(ptclLayout, "No Internet Connection", Snackbar.LENGTH_SHORT)
                            .show();
                }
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
            // If no app handles the market scheme, the exception is caught and nothing happens.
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
            // A chooser is shown on every share, and any exception is swallowed silently.
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }

    }

    /**
     * Returns true when the mobile or the Wi-Fi network is CONNECTED or CONNECTING, and false for
     * every other combination. Example: mobile data CONNECTING with Wi-Fi DISCONNECTED matches the
     * second test and gives true, while both DISCONNECTED falls through to false.
     */
    public boolean checkInternetConenction() {
        ConnectivityManager con_manager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without a mobile radio, such as a Wi-Fi-only tablet, has no mobile entry.
        NetworkInfo mobile = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Substituting DISCONNECTED for a missing entry keeps the mobile comparisons below free of
        // a null test.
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
    protected void onDestroy() {
        if (ptclban != null) {
            // The banner is destroyed before super.onDestroy so it is released with the screen.
            ptclban.destroy();
        }
        super.onDestroy();
    }
}
