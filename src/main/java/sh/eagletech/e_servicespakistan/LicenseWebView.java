/*
 * Shows a driving licence verification web page inside the app for the region the caller picks.
 * onCreate reads the "license" extra and maps it to a screen title and a page address. It then
 * loads that page in a WebView with JavaScript and zoom enabled and ties a progress dialog to the
 * page's start and finish callbacks. A banner ad gets its own container. The options menu offers
 * share, rate, more apps and exit, and onDestroy releases the ad, the dialog and the page.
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

public class LicenseWebView extends AppCompatActivity {
    /**
     * Page address picked by the switch in onCreate; it is set only when the extra matches one of
     * the five keys, and nothing changes it after that.
     */
    String lUrl;
    private AdView bannerAdView;
    /**
     * Created once in onCreate. The web client then shows and dismisses this same instance for
     * every page load, so it must exist before the client's first callback.
     */
    ProgressDialog pDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_web_view);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The banner is fixed at 50 high, and loadAd runs only after the view has been added to
        // its container.
        bannerAdView = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.lwbaner);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();

        // The caller must pass one of the five keys below. String switch matching is exact and
        // case-sensitive, so "Punjab" or "sindh " selects no case.
        String license = getIntent().getStringExtra("license");
        switch(license){
            case "nha":
                setTitle("National Highway and Motorway");
                lUrl = "http://dla.nhmp.gov.pk/LicVerification.aspx";
                break;
            case "kpk":
                setTitle("KPK License");
                lUrl = "https://ptpkp.gov.pk/license-authentication/";
                break;
            case "sind":
                setTitle("Sindh License");
                lUrl = "http://www.sindhpolice.gov.pk/quickmenus/driving_License.html ";
                break;
            case "punjab":
                setTitle("Punjab License");
                lUrl = "http://www.dlims.punjab.gov.pk/verify/";
                break;
            case "islamabad":
                setTitle("Islamabad License");
                lUrl = "http://islamabadtrafficpolice.gov.pk/lv2/";
                break;
        }



        WebView web = findViewById(R.id.licenseWebView);
        WebSettings webSettings = web.getSettings();
        // JavaScript and the zoom settings are applied before loadUrl, so the first page already
        // renders with them.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setBuiltInZoomControls(true);

        web.loadUrl(lUrl);

        // The indeterminate dialog appears as soon as the load is requested. setCancelable(true)
        // lets the back key hide it while the page keeps loading.
        pDialog = ProgressDialog.show(LicenseWebView.this, "", "Loading... Please Wait", true);
        pDialog.setCancelable(true);

        // With this client set, links followed inside the view load here too. Each such load
        // reshows the dialog in onPageStarted and hides it in onPageFinished.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error only raises a short toast with the error text. Hiding the dialog is
                // still left to onPageFinished.
                Toast.makeText(LicenseWebView.this, description, Toast.LENGTH_SHORT).show();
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
        // Each known id runs its action, and the method still returns the superclass result rather
        // than true. Ids not listed do nothing here.
        switch (item.getItemId()) {
            case R.id.share:
                shareMethod();
                break;
            case R.id.more_app:
                MoreApps();
                break;
            case R.id.like:
                likeMethod();
                break;
            case R.id.exit:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    private void MoreApps(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en"));
        startActivity(browserIntent);
    }
    public void likeMethod(){
        // The market scheme opens this app's own listing by package name. If no installed app
        // handles that scheme, the exception is swallowed and the tap does nothing.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException noStore) {
        }
    }
    public void shareMethod() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Pakistan Online Services");
            // The message starts with a newline. The store link is appended from getPackageName,
            // so it always matches the installed app id.
            String shareMessage = "\nCheck All online E-Services in Pakistan\nClick On Below Link Install PAK E-Services APP to check Records of Vehicles, Stolen Vehicle, Electricity Bill, Sui Gas Bill, Telephone Bill, SIMS Detail, Stolen Phones, CNIC Detail, Passport Detail and Track Physical address\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // The user picks any app that accepts plain text. Any exception while building or
            // starting the chooser is ignored.
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        // The ad view, the loading dialog and the page are released before the activity is torn
        // down, so no later page callback reaches the dialog of a destroyed screen.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        pDialog.dismiss();
        ((WebView) findViewById(R.id.licenseWebView)).destroy();
        super.onDestroy();
    }
}
