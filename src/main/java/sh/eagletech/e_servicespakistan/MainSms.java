/*
 * Shows an SMS instruction screen chosen by the "sms" extra of the starting intent. On submit, it
 * hands the typed text to a messaging app addressed to 8521. onCreate first attaches and loads a
 * banner ad and looks up the views. It then sets the texts and the submit listener for the one
 * handled key, "stolen_car". The options menu offers exit, a store rating page, a share chooser
 * and a developer page, and onDestroy releases the banner.
 */
package sh.eagletech.e_servicespakistan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class MainSms extends AppCompatActivity {

    /**
     * eText and sendTo are set only inside the submit click, just before the intent is built;
     * active holds the key read once in onCreate.
     */
    String active, eText, sendTo;
    TextView title, desp, hint, warning;
    EditText entered;
    Button submit;

    private AdView mansmsban;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_sms);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The banner is created in code and added to the layout's container; the field keeps the
        // reference so onDestroy can destroy the same view.
        mansmsban = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.mansmsban);
        adContainer.addView(mansmsban);
        mansmsban.loadAd();

        // The extra must be present, because a switch on a null String throws NullPointerException
        // in the switch below.
        active = getIntent().getStringExtra("sms");

        title = findViewById(R.id.maintitle);
        desp = findViewById(R.id.maindesp);
        hint = findViewById(R.id.mainhint);
        warning = findViewById(R.id.mainwarning);
        entered = findViewById(R.id.mainentered);
        submit = findViewById(R.id.mainsubmit);

        switch (active) {
            case "stolen_car":
                setTitle("Stolen Cars");
                // The underline span runs from 0 to the full length, 11 characters for "Stolen
                // Cars", so the whole heading is underlined while the action bar gets the plain
                // title.
                SpannableString spanString = new SpannableString("Stolen Cars");
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                title.setText(spanString);
                desp.setText("Send Chasis number to 8521 via SMS");
                hint.setText("Enter below Chasis Number like 'CNO AZD 33425'");
                entered.setHint("Enter Chasis Number Here");
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // length() counts the characters in the field, spaces included: "CNO" (3)
                        // gets the toast, while "CNO AZD 33425" (13) goes on to the messaging app.
                        // Nothing else about the text is checked.
                        if (entered.length() >= 4) {
                            eText = entered.getText().toString();
                            sendTo = "8521";
                            // ACTION_VIEW on an sms: URI opens a messaging app addressed to the
                            // number, with the typed text filled in as the body through the
                            // sms_body extra; the user still sends it from there.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + sendTo));
                            intent.putExtra("sms_body", eText);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Enter Correct Vehicle Rigistration number plate like 'CNO as 123'", Toast.LENGTH_LONG).show();
                        }
                    }
                });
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
        // Every item, handled or not, is also passed to the superclass, and its result is what
        // gets returned.
        return super.onOptionsItemSelected(item);
    }

    private void MoreApps() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Apps&hl=en")));
    }

    private void likeMethod() {

        // If no app handles the market scheme, the ActivityNotFoundException is caught and the tap
        // does nothing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException noStore) {
        }

    }

    private void shareMethod() {
        // The chooser lets the user pick the target app each time; any exception from building or
        // starting it is dropped silently.
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Pakistan Online Services");
            i.putExtra(Intent.EXTRA_TEXT,
                    "\nCheck All online E-Services in Pakistan\n"
                            + "Click On Below Link Install PAK E-Services APP to check Records of Vehicles, Stolen Vehicle, Electricity Bill, Sui Gas Bill, Telephone Bill, SIMS Detail, Stolen Phones, CNIC Detail, Passport Detail and Track Physical address\n"
                            + "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy so its resources go with the screen.
        if (mansmsban != null) {
            mansmsban.destroy();
        }
        super.onDestroy();
    }
}
