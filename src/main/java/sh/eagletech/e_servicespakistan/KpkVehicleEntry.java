/*
 * Looks up a vehicle registration record on an excise department website inside an embedded web
 * view. onCreate checks connectivity once, fills the district spinner from R.array.Distric and
 * wires the submit button. On click, the spinner position picks a district code and dashes and
 * spaces in the number become %20. The query URL then loads behind a progress dialog that the web
 * view client shows on page start and dismisses on page finish. A missing district, a short number
 * or no connection produces a toast or snackbar instead. The options menu opens store pages, a
 * share sheet or closes the activity, and onDestroy releases the dialog and web view.
 */
package sh.eagletech.e_servicespakistan;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

public class KpkVehicleEntry extends AppCompatActivity {

    /**
     * Set once in onCreate; every submit reads this stored value instead of checking the
     * connection again.
     */
    Boolean isInternet;
    /**
     * number holds the typed registration with %20 in place of dashes and spaces; disttSelected
     * holds the district code used as dname in the URL.
     */
    String number, disttSelected;
    int disttPosition, statusPosition;
    String status;
    /**
     * Set by the position switch: false for position 0, true for positions 1 to 25.
     */
    Boolean done;
    RelativeLayout rLayout;
    /**
     * Assigned on each submit that loads a page; it stays null if no page was ever requested, and
     * onDestroy relies on that.
     */
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kpk_vehicle_entry);

        rLayout = findViewById(R.id.kplayout);

        // Shows the up arrow; its click reaches onOptionsItemSelected, where no case matches, so
        // only super handles it.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        isInternet = checkInternetConenction();

        final Spinner dist = findViewById(R.id.distt);
        final EditText numb = findViewById(R.id.regnumber);
        Button sub = findViewById(R.id.submit);
        final ScrollView scroll = findViewById(R.id.kpScrollView);

        //for the adapter
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.Distric, android.R.layout.simple_spinner_item);

        // simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item draws each
        // row of the open list.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dist.setAdapter(adapter);


        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both "-" and " " become %20 so the number can sit in the query string: "ABC-123"
                // and "ABC 123" both become "ABC%20123".
                number = numb.getText().toString().replace("-", "%20").replace(" ", "%20");
                disttPosition = dist.getSelectedItemPosition();
                // Fixed at "reg" and sent as dtype in the query.
                status = "reg";

                // Each index must match the entry at the same place in R.array.Distric, because
                // the names are chosen by position alone. Reordering the array without changing
                // these cases sends a different district name. Position 0 counts as no district
                // chosen.
                switch (disttPosition) {

                    case 0:
                        done = false;
                        break;
                    case 1:
                        done = true;
                        disttSelected = "abbotabad";
                        break;
                    case 2:
                        done = true;
                        disttSelected = "bannu";
                        break;
                    case 3:
                        done = true;
                        disttSelected = "battagram";
                        break;
                    case 4:
                        done = true;
                        disttSelected = "buner";
                        break;
                    case 5:
                        done = true;
                        disttSelected = "charsadda";
                        break;
                    case 6:
                        done = true;
                        disttSelected = "chitral";
                        break;
                    case 7:
                        done = true;
                        disttSelected = "dikhan";
                        break;
                    case 8:
                        done = true;
                        disttSelected = "hangu";
                        break;
                    case 9:
                        done = true;
                        disttSelected = "haripur";
                        break;
                    case 10:
                        done = true;
                        disttSelected = "karak";
                        break;
                    case 11:
                        done = true;
                        disttSelected = "kohat";
                        break;
                    case 12:
                        done = true;
                        disttSelected = "kohistan";
                        break;
                    case 13:
                        done = true;
                        disttSelected = "lmarwat";
                        break;
                    case 14:
                        done = true;
                        disttSelected = "lower_dir";
                        break;
                    case 15:
                        done = true;
                        disttSelected = "malakand";
                        break;
                    case 16:
                        done = true;
                        disttSelected = "mansehra";
                        break;
                    case 17:
                        done = true;
                        disttSelected = "mardan";
                        break;
                    case 18:
                        done = true;
                        disttSelected = "nowshera";
                        break;
                    case 19:
                        done = true;
                        disttSelected = "peshawar";
                        break;
                    case 20:
                        done = true;
                        disttSelected = "shangla";
                        break;
                    case 21:
                        done = true;
                        disttSelected = "swabi";
                        break;
                    case 22:
                        done = true;
                        disttSelected = "swat";
                        break;
                    case 23:
                        done = true;
                        disttSelected = "tank";
                        break;
                    case 24:
                        done = true;
                        disttSelected = "torghar";
                        break;
                    case 25:
                        done = true;
                        disttSelected = "upper_dir";
                        break;
                    default:
                        break;
                }

                // False, from position 0, skips the lookup and shows the district toast.
                if (done) {

                    // The length is taken as typed, before the %20 replacement, so "A-" (2
                    // characters) is still too short.
                    if (numb.length() >= 3) {
                        // With a connection the URL is built from the three fields: position 19
                        // and typed "ABC-123" give a query ending
                        // dname=peshawar&dtype=reg&reg_no=ABC%20123.
                        if (isInternet) {

                            // vehicle record lookup on the excise site
                            final String url = "http://www.kpexcise.gov.pk/mvrecords/getmvr.php?dname=" + disttSelected + "&dtype=" + status + "&reg_no=" + number;

                            @SuppressLint("SetJavaScriptEnabled") WebView mainWeb = findViewById(R.id.kpkView);
                            WebSettings webSettingskp = mainWeb.getSettings();
                            // JavaScript is enabled for the loaded page, and ZoomDensity.FAR sets
                            // its default zoom level.
                            webSettingskp.setJavaScriptEnabled(true);
                            webSettingskp.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                            mainWeb.loadUrl(url);

                            // The dialog is shown here directly, and the client below shows it
                            // again on each page start, so it stays up until a page finishes.
                            pDialog = ProgressDialog.show(KpkVehicleEntry.this, "", "Loading... Please Wait", true);

                            // Cancelable lets the back key close the dialog; nothing here stops
                            // the page load when that happens.
                            pDialog.setCancelable(true);

                            // Each submit installs a new client, and its callbacks read the
                            // pDialog field, so they act on the newest dialog.
                            mainWeb.setWebViewClient(new WebViewClient() {
                                // Shows the error description from the web view as a short toast.
                                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                    // Handle the error
                                    Toast.makeText(KpkVehicleEntry.this, description, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onPageStarted(WebView view, String url, Bitmap favicon) {

                                    pDialog.show();//show a loading progress bar
                                }

                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    pDialog.dismiss();//hide loading progress bar
                                }
                            });

                        } else {
                            // Anchored on rLayout, the root view found in onCreate.
                            Snackbar.make(rLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                        }
                    } else {

                        // Reached when fewer than 3 characters were typed.
                        Toast.makeText(getApplicationContext(), "Please Enter Vehicle Registration Number", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Please Select Vehicle Registered Distric", Toast.LENGTH_SHORT).show();
                }

                // Runs after every branch above, so the keyboard closes whether the lookup started
                // or a message was shown; getCurrentFocus returns null when no view has focus.
                View focused = getCurrentFocus();
                if (focused != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }

                // Scrolls the ScrollView back to its top after each submit.
                scroll.fullScroll(ScrollView.FOCUS_UP);

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Items not listed here, the up arrow included, match no case and go only to super.
        switch (item.getItemId()) {
            case R.id.more_app:
                MoreApps();
                break;
            case R.id.exit:
                // Closes this activity only.
                finish();
                break;
            case R.id.share:
                shareMethod();
                break;
            case R.id.like:
                likeMethod();
                break;
        }

        // Handled items also reach super, and its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    private void MoreApps() {
        // Opens the store developer page with ACTION_VIEW, leaving the choice of app to the
        // system.
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en"))
        );
    }

    public void likeMethod() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException noStore) {
        }
    }

    public void shareMethod() {
        try {

            // Plain-text ACTION_SEND, so any app that accepts shared text can receive it.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Pakistan Online Services");
            String sAux = "\nCheck All online E-Services in Pakistan\n";
            sAux = sAux + "Click On Below Link Install PAK E-Services APP to check Records of Vehicles, Stolen Vehicle, Electricity Bill,"
                    + " Sui Gas Bill, Telephone Bill, SIMS Detail, Stolen Phones, CNIC Detail, Passport Detail and Track Physical address\n";
            // The link is built from getPackageName(), so it points at whatever package this build
            // carries.
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName();
            intent.putExtra(Intent.EXTRA_TEXT, sAux);
            // createChooser asks the user to pick the target app each time; any exception from the
            // share is swallowed.
            startActivity(Intent.createChooser(intent, "choose one"));

        } catch (Exception ignored) {
        }
    }
    /**
     * Connected or connecting on either the mobile or the Wi-Fi network counts as online,
     * and all other states return false.
     */
    public boolean checkInternetConenction() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getBaseContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A device without a mobile radio, such as a Wi-Fi-only tablet, has no mobile entry.
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Mapping a missing entry to DISCONNECTED lets the checks below compare mobileState
        // without a null test.
        NetworkInfo.State mobileState = mobile == null ? NetworkInfo.State.DISCONNECTED : mobile.getState();
        // Check for network connections
        if (mobileState == NetworkInfo.State.CONNECTED ||
                mobileState == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

            // if connected with internet
            return true;

        } else if (
                mobileState == NetworkInfo.State.DISCONNECTED ||
                        connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {

            return false;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // After a submit, the loading dialog and the page go with the screen.
        if (pDialog != null) {
            pDialog.dismiss();
            ((WebView) findViewById(R.id.kpkView)).destroy();
        }
        super.onDestroy();
    }

}
