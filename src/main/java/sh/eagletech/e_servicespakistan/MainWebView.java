/*
 * Opens one of several service web pages inside a WebView, picked by the "name" extra of the
 * starting intent, with a banner ad and an interstitial tied to the back button. onCreate sets up
 * both ads, maps the key to a title and address, shows a cancelable loading dialog and loads the
 * page. The WebViewClient then shows that dialog at each page start and hides it at each finish.
 * Pressing back requests the interstitial and leaves, and the listener shows the ad as soon as it
 * loads. onDestroy releases the banner, the dialog and the WebView.
 */
package sh.eagletech.e_servicespakistan;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainWebView extends AppCompatActivity {

    /**
     * urls is set only by the switch in onCreate and read once by loadUrl.
     */
    String urls;
    WebView wb;
    ProgressDialog pDialog;

    private final String TAG = MainWebView.class.getSimpleName();

    private AdView mwBan;
    /**
     * The interstitial is requested only in onBackPressed; its listener shows it from onAdLoaded,
     * so a display follows each successful load.
     */
    private InterstitialAd mwvinters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_web_view);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mwBan = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.mwBaner);
        adContainer.addView(mwBan);
        mwBan.loadAd();

        mwvinters = new InterstitialAd(this, getResources().getString(R.string.intertitial));
        mwvinters.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Showing straight from the load callback means the ad appears whenever a request
                // succeeds, which happens after the back press has already begun closing this
                // screen.
                mwvinters.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // The extra must be present, since switching on a null String throws NullPointerException.
        // Three addresses come from string resources and the rest are written inline.
        switch (getIntent().getStringExtra("name")) {
            case "stolen_phone":
                setTitle("Stolen Phones");
                urls = getResources().getString(R.string.address_stolen_phones);
                break;
            case "sui_gas_bill":
                setTitle("Sui Southern Gas Bill");
                urls = getResources().getString(R.string.address_sui_gas_bill);
                break;
            case "sui_n_gas_bill":
                setTitle("Sui Northern Gas Bill");
                urls = getResources().getString(R.string.address_sui_n_gas_bill);
                break;
            case "post":
                setTitle("Track Post");
                urls = "https://www.ep.gov.pk/";
                break;
            case "train":
                setTitle("Train Services");
                urls = "https://www.pakrail.gov.pk/index.aspx";
                break;
            case "domicile":
                setTitle("Domicile Verification");
                urls = "https://domicile.punjab.gov.pk/";
                break;
            case "doctor":
                setTitle("Doctor Verification");
                urls = "http://www.pmdc.org.pk/PractitionerSearch/tabid/177/Default.aspx";
                break;
            case "lrmis":
                setTitle("Punjab Land Record");
                urls = "https://www.punjab-zameen.gov.pk/";
                break;
        }

        // The dialog is shown before loading starts and the user may cancel it. The client below
        // reshows and dismisses the same instance for every page, including links followed inside
        // the WebView.
        pDialog = ProgressDialog.show(this, "", "Loading... Please Wait", true);
        pDialog.setCancelable(true);

        wb = findViewById(R.id.webView);
        WebSettings webSettings = wb.getSettings();
        // JavaScript stays enabled for every page loaded here, including pages reached by links;
        // zoom starts far out with the built-in pinch controls.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setBuiltInZoomControls(true);
        wb.loadUrl(urls);
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors reach the user only as a short toast of the description. The dialog
                // is not dismissed here, so it stays up until onPageFinished runs or the user
                // cancels it.
                Toast.makeText(MainWebView.this, description, Toast.LENGTH_SHORT).show();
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
                            + "Click On Below Link Install PAK E-Services APP to check "
                            + "Records of Vehicles, Stolen Vehicle, Electricity Bill, Sui Gas Bill,"
                            + " Telephone Bill, SIMS Detail, Stolen Phones, CNIC Detail, Passport "
                            + "Detail and Track Physical address\n" + "https://play.google.com/store/apps/details?id="
                            + getPackageName());
            // A chooser is shown on every share, and any exception while building or starting it
            // is swallowed.
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }

    }

    @Override
    public void onBackPressed() {
        // loadAd only starts the request, and super.onBackPressed finishes the screen right away.
        // The ad is shown later from onAdLoaded if the request succeeds.
        mwvinters.loadAd();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Only the banner is null-checked; the dialog and the WebView are used directly, so they
        // must have been set in onCreate.
        if (mwBan != null) {
            mwBan.destroy();
        }
        // The loading dialog and the page go with the screen.
        pDialog.dismiss();
        wb.destroy();
        super.onDestroy();
    }
}
