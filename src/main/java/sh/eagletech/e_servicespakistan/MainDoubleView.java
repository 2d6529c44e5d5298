/*
 * Hosts a two-part screen whose fragments choose their content from the service name that the
 * launching intent passes in the "double" extra. That name is kept in the static field active. The
 * field is written in onCreate ahead of super.onCreate and setContentView, so fragments that are
 * inflated or restored already find it set. The options menu, shared with the other screens,
 * finishes the screen, opens the store page for this package, shares a text ending with the store
 * link through a chooser, or opens a developer page.
 */
package sh.eagletech.e_servicespakistan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows FragmentMainSms and FragmentMainWeb on one screen for the service named by the "double"
 * extra (sim, cnic, passport or tcs). Both fragments read it from active.
 */
public class MainDoubleView extends AppCompatActivity {

    /**
     * Static, so it holds the value from the most recently created instance; a missing extra
     * leaves it null, since getStringExtra returns null.
     */
    static String active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the layout creates the fragments that read it.
        active = getIntent().getStringExtra("double");
        // super.onCreate can restore fragments from saved state, which is why active is assigned
        // before this call and not after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_double_view);

        // Assumes the theme supplies an action bar; the Up arrow enabled here returns to the
        // parent screen, as MenuTest checks.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
        // Every item still reaches super, so items not matched above get the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void MoreApps() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Apps&hl=en")));
    }

    public void likeMethod() {
        // With no app able to open market: links, the ActivityNotFoundException is caught and the
        // tap does nothing.
        try {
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
            // The chooser lets the user pick the sending app; any exception while starting it is
            // caught and ignored.
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }
}
