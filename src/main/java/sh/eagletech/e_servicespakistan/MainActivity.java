/*
 * Home screen that turns taps on service tiles into launches of the matching screens. onCreate
 * loads a banner and sets up an interstitial, takes a first connectivity reading, then looks up
 * every tile through getItems before attaching click listeners. Each listener sends a number to
 * openService. openService switches on that number, picks the target activity and the extra that
 * tells it which service to show, and checks the network again first for the web-based cases. The
 * options menu, share and rate helpers mirror those of the licence screen, and onDestroy releases
 * both ads.
 */
package sh.eagletech.e_servicespakistan;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.snackbar.Snackbar;

/**
 * Home screen. Each service tile passes a fixed index to openService, which opens the screen for
 * that service.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Tile views stay null until getItems runs. Each tile gets one listener in onCreate, and the
     * fields are not reassigned afterwards.
     */
    LinearLayout carDetail,stolenCars,electricityBill,suiGasBill,suiNGasBill,ptclBill,fir,stolenPhone,sim,drivingLicense,cnicA,post,passportA,tcs,domicile,train,doctor,lrmis;
    CoordinatorLayout cLayout;
    /**
     * Boxed Boolean, holding the result of the most recent checkInternetConenction call, whether
     * from onCreate or from a click.
     */
    Boolean isInternet;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Log tag taken from the class's simple name, so it follows a rename of the class.
     */
    private final String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        cLayout = findViewById(R.id.mainlayout);

        // Same 50-high banner setup as on the licence screen, and it reads the same banner id
        // string resource.
        adView = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // The interstitial's id comes from its own string resource, separate from the banner's.
        // The listener below only logs, except in onAdLoaded.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.intertitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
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

            // The ad is shown the moment it finishes loading, not held for a later moment, so its
            // timing depends on network speed and not on what the user is doing.
            @Override
            public void onAdLoaded(Ad ad) {
// Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
// Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
// Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
// Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        // Only the value from the latest check is kept. The network-dependent cases in
        // openService check again at click time instead of trusting this value.
        isInternet = checkInternetConenction();
        // Must run before any setOnClickListener call below. Until then every tile field is null,
        // and the first listener call would throw NullPointerException.
        getItems();

        // Each index must match a case in openService. Changing a number here means changing its
        // case there too. Train uses 14 and Sui N gas uses 18.
        carDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(0);
            }
        });
        stolenCars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(1);
            }
        });
        electricityBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(2);
            }
        });

        suiGasBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(3);
            }
        });

        ptclBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(4);
            }
        });
        fir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(5);
            }
        });
        stolenPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(6);
            }
        });
        sim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(7);
            }
        });
        drivingLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(8);
            }
        });
        cnicA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(9);
            }
        });
        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(10);
            }
        });
        passportA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(11);
            }
        });
        tcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(12);
            }
        });
        train.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(14);
            }
        });
        domicile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(15);
            }
        });
        doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(16);
            }
        });
        lrmis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(17);
            }
        });
        suiNGasBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openService(18);
            }
        });
    }

    /**
     * Binds each tile field to its view id. Some field and id names differ: stolenCars uses
     * stolenCar, ptclBill uses telephoneBill, cnicA uses cnic and passportA uses passport.
     */
    private void getItems() {
        carDetail = findViewById(R.id.carDetail);
        stolenCars = findViewById(R.id.stolenCar);
        electricityBill = findViewById(R.id.electricityBill);
        suiGasBill = findViewById(R.id.suiGasBill);
        suiNGasBill = findViewById(R.id.suiNGasBill);
        ptclBill = findViewById(R.id.telephoneBill);
        fir = findViewById(R.id.fir);
        stolenPhone = findViewById(R.id.stolenPhone);
        sim = findViewById(R.id.sim);
        drivingLicense = findViewById(R.id.drivingLicense);
        cnicA = findViewById(R.id.cnic);
        post = findViewById(R.id.post);
        passportA = findViewById(R.id.passport);
        tcs = findViewById(R.id.tcs);
        domicile = findViewById(R.id.domicile);
        train = findViewById(R.id.train);
        lrmis = findViewById(R.id.lrmis);
        doctor = findViewById(R.id.doctor);
    }
    /**
     * Maps a tile number to a screen. Web-backed services go to MainWebView with a "name" extra,
     * and paired-view services go to MainDoubleView with a "double" extra. Numbers that need the
     * network are re-checked first and show a snackbar instead of launching when offline. A number
     * with no case does nothing.
     */
    private void openService(int call) {
        Intent intent;
        switch(call){
            case 0:
// Vehicle Detail
                intent = new Intent(this, KpkVehicleEntry.class);
                // Cases 0, 1, 2, 4, 5, 7, 8, 11 and 12 launch without a network check.
                startActivity(intent);
                break;
            case 1:
//Stolen Cars
                intent = new Intent(this, MainSms.class);
                // MainSms reads the "sms" extra to pick its service. Stolen cars passes
                // "stolen_car".
                intent.putExtra("sms","stolen_car");
                startActivity(intent);
                break;
            case 2:
//Electricity Bill
                intent = new Intent(this, ElectricityBill.class);
                startActivity(intent);
                break;
            case 3:
// sui gas bill
                isInternet = checkInternetConenction();
                if(isInternet) {
                    intent = new Intent(this, MainWebView.class);
                    intent.putExtra("name", "sui_gas_bill");
                    startActivity(intent);
                } else {
                    // The snackbar is anchored to the coordinator layout found in onCreate.
                    Snackbar.make(cLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 4:
// ptcl bill
                intent = new Intent(this, PtclBill.class);
                startActivity(intent);
                break;
            case 5:
// fir
                intent = new Intent(this, OnlineFir.class);
                startActivity(intent);
                break;
            case 6:
// stolen phone
                isInternet = checkInternetConenction();
                if(isInternet) {
                    intent = new Intent(this, MainWebView.class);
                    intent.putExtra("name", "stolen_phone");
                    startActivity(intent);
                } else {
                    Snackbar.make(cLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 7:
// Sim
                intent = new Intent(this, MainDoubleView.class);
                // MainDoubleView takes "sim", "cnic", "passport" or "tcs" under the "double" key.
                // Of these, only "cnic" is network-checked here.
                intent.putExtra("double","sim");
                startActivity(intent);
                break;
            case 8:
//Driving License Verification
                intent = new Intent(this,DrivingLicenseCities.class);
                startActivity(intent);
                break;
            case 9:
// CNIC Detail
                isInternet = checkInternetConenction();
                if(isInternet) {
                    intent = new Intent(this, MainDoubleView.class);
                    intent.putExtra("double", "cnic");
                    startActivity(intent);
                } else {
                    Snackbar.make(cLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 10:
// post
                isInternet = checkInternetConenction();
                if(isInternet) {
                    intent = new Intent(this, MainWebView.class);
                    intent.putExtra("name", "post");
                    startActivity(intent);
                } else {
                    Snackbar.make(cLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 11:
// Passport
                intent = new Intent(this, MainDoubleView.class);
                intent.putExtra("double","passport");
                startActivity(intent);
                break;
            case 12:
// Tcs
                intent = new Intent(this, MainDoubleView.class);
                intent.putExtra("double","tcs");
                startActivity(intent);
                break;
            // No listener in onCreate passes 13. When online this case only shows a snackbar with
            // the text "13 clicked".
            case 13:
                isInternet = checkInternetConenction();
                if(isInternet) {
                    Snackbar.make(cLayout,"13 clicked",Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(cLayout,"No Internet Connection",Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 14:
// Train
                isInternet = checkInternetConenction();
                if(isInternet) {
                    intent = new Intent(this, MainWebView.class);
                    intent.putExtra("name", "train");
                    startActivity(intent);
                } else {
                    Snackbar.make(cLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 15:
// Domicile
                isInternet = checkInternetConenction();
                if(isInternet) {
                    intent = new Intent(this, MainWebView.class);
                    intent.putExtra("name", "domicile");
                    startActivity(intent);
                } else {
                    Snackbar.make(cLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 16:
// Doctor
                isInternet = checkInternetConenction();
                if(isInternet) {
                    intent = new Intent(this, MainWebView.class);
                    intent.putExtra("name", "doctor");
                    startActivity(intent);
                } else {
                    Snackbar.make(cLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 17:
// Lrmis
                isInternet = checkInternetConenction();
                if(isInternet) {
                    intent = new Intent(this, MainWebView.class);
                    intent.putExtra("name", "lrmis");
                    startActivity(intent);
                } else {
                    Snackbar.make(cLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 18:
// Sui N gas bill
                isInternet = checkInternetConenction();
                if(isInternet) {
                    intent = new Intent(this, MainWebView.class);
                    // The extra value "sui_n_gas_bill" is distinct from "sui_gas_bill" in case 3,
                    // so MainWebView can load a different page for each.
                    intent.putExtra("name", "sui_n_gas_bill");
                    startActivity(intent);
                } else {
                    Snackbar.make(cLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same menu handling as on the licence screen. Exit only finishes this activity, and the
        // superclass result is always returned.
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
        // Unlike likeMethod, this start is not wrapped in a catch, and it opens a web address for
        // a developer listing.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Apps&hl=en"));
        startActivity(browserIntent);
    }
    private void likeMethod(){
        // If nothing handles market links, the ActivityNotFoundException is caught and the tap has
        // no effect.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException noStore) {
        }
    }
    private void shareMethod() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Pakistan Online Services");
            // Same share text as on the licence screen. The store link is built from the package
            // name.
            String shareMessage = "\nCheck All online E-Services in Pakistan\nClick On Below Link Install PAK E-Services APP to check Records of Vehicles, Stolen Vehicle, Electricity Bill, Sui Gas Bill, Telephone Bill, SIMS Detail, Stolen Phones, CNIC Detail, Passport Detail and Track Physical address\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception ignored) {
        }
    }
/**
 * Counts mobile or Wi-Fi as online when either one is CONNECTED or CONNECTING. A CONNECTING
 * state still returns true, so a screen launched after this check can open before a connection
 * exists. Every other state gives false. The DISCONNECTED branch returns the same value as the
 * final return.
 */
public boolean checkInternetConenction() {
    // get Connectivity Manager object to check connection
    ConnectivityManager connec = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    // A device without a mobile radio, such as a Wi-Fi-only tablet, has no mobile entry.
    NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    // Mapping a missing mobile entry to DISCONNECTED lets the tests below compare states with no
    // null check. For example, a Wi-Fi-only tablet on Wi-Fi gets DISCONNECTED here but still
    // returns true through the Wi-Fi CONNECTED test.
    NetworkInfo.State mobileState = mobile == null ? NetworkInfo.State.DISCONNECTED : mobile.getState();
    // Check for network connections
    if ( mobileState == NetworkInfo.State.CONNECTED ||
            mobileState == NetworkInfo.State.CONNECTING ||
            connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
            connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
    {
        // if connected with internet
        return true;

    } else if (mobileState == NetworkInfo.State.DISCONNECTED ||
            connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
        return false;
    }
    return false;
}
    @Override
    protected void onResume() {
        // Only delegates. No connectivity check runs on resume, so isInternet keeps its last value
        // until a network-checked tile is tapped.
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        // The banner and the interstitial are released before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        // The interstitial may still be loading or showing when the activity ends, so it is
        // destroyed alongside the banner.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Only delegates, so back closes the home screen in the default way with no confirmation.
        super.onBackPressed();
    }
}
