/*
 * Tests MainDoubleView for each of its four services. The SMS half must show its title and hint,
 * apply its length check and build its SMS intent. The web half must load its page, or show its
 * offline texts instead. Each row pairs a home tile with the strings and numbers that service must
 * show.
 */
package sh.eagletech.e_servicespakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The SMS form and the web page that sim, cnic, passport and tcs show together. */
@RunWith(RobolectricTestRunner.class)
public class MainDoubleViewTest {

    @Test
    public void eachServiceShowsItsSmsFormAndLoadsItsPage() {
        // Each row: tile, title, hint, SMS number, accepted length, rejection toast and page URL.
        Object[][] services = {
                {R.id.sim, "Registered SIM's Detail", "Enter CNIC Number here", "668", 13,
                        "Please Enter Correct 13 digit CNIC Number", "http://cnic.sims.pk"},
                {R.id.cnic, "CNIC Application Status", "Enter Token Number", "8400", 10,
                        "Please Enter Correct CNIC token number", "https://www.nadra.gov.pk/track-identity/"},
                {R.id.passport, "Passport Application Status", "Enter Applicaton Number", "9988", 11,
                        "Please Enter Correct 11 digit Passport token number", "https://onlinemrp.dgip.gov.pk/"},
                {R.id.tcs, "TCS Tracking", "Enter TCS Number here", "+923332177168", 4,
                        "Please Enter Correct TCS token Number", "https://www.tcsexpress.com/tracking"},
        };
        for (Object[] service : services) {
            Activity screen = Screens.open((Integer) service[0]);
            assertEquals(service[1], ((TextView) screen.findViewById(R.id.mainftitle)).getText().toString());
            EditText entered = screen.findViewById(R.id.mainfentered);
            assertEquals(service[2], entered.getHint().toString());
            // The page is loaded when the screen opens, before any input.
            assertEquals(service[6], shadowOf((WebView) screen.findViewById(R.id.dWebView)).getLastLoadedUrl());

            // One character short of the accepted length, taken from a 13-digit string: 12 digits
            // for sim, 3 for tcs.
            String text = "1234567890123".substring(0, (Integer) service[4] - 1);
            entered.setText(text);
            // Input that is one short is rejected: no intent starts, and only the toast appears.
            assertNull(Screens.tap(screen, R.id.mainfsubmit));
            assertEquals(service[5], ShadowToast.getTextOfLatestToast());

            // Adding one digit reaches the length, for example 123 becoming 1234 for tcs, and the
            // SMS intent follows.
            entered.setText(text + "4");
            Intent sms = Screens.tap(screen, R.id.mainfsubmit);
            assertEquals(Intent.ACTION_VIEW, sms.getAction());
            // The intent addresses the service number with an sms: URI and carries the input
            // unchanged in the sms_body extra.
            assertEquals("sms:" + service[3], sms.getDataString());
            assertEquals(text + "4", sms.getStringExtra("sms_body"));
        }
    }

    @Test
    public void webPartShowsItsNoInternetTextsWhenOffline() {
        Screens.offline();
        for (int tile : new int[] {R.id.sim, R.id.passport, R.id.tcs}) {
            Activity screen = Screens.open(tile);
            // Both no-internet views are visible, and the WebView is gone from the layout with
            // nothing loaded.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.nointernet).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ninternet).getVisibility());
            WebView web = screen.findViewById(R.id.dWebView);
            assertEquals(View.GONE, web.getVisibility());
            assertNull(shadowOf(web).getLastLoadedUrl());
        }
    }
}
