/*
 * Tests the KPK vehicle record form, which has a district spinner, a registration number field and
 * a submit button; valid input loads a record page in the kpkView WebView. submit fills both
 * inputs and taps the button. The tests then read the last loaded URL, the latest toast or the
 * snackbar to see which path the form took.
 */
package sh.eagletech.e_servicespakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KpkVehicleEntryTest {

    /**
     * Also used by WebLoadingTest, which submits through it to start a page load on this screen.
     */
    static void submit(Activity screen, int district, String number) {
        ((Spinner) screen.findViewById(R.id.distt)).setSelection(district);
        ((EditText) screen.findViewById(R.id.regnumber)).setText(number);
        Screens.tap(screen, R.id.submit);
    }

    @Test
    public void submitLoadsTheRecordOfTheChosenDistrictAndNumber() {
        Activity screen = Screens.open(R.id.carDetail);
        Spinner districts = screen.findViewById(R.id.distt);
        // 26 entries: position 0 is the placeholder the form rejects, and 19 is Peshawar.
        assertEquals(26, districts.getCount());
        assertEquals("Peshawar", districts.getItemAtPosition(19));

        submit(screen, 19, "PR-1234");

        // District Peshawar and PR-1234 give dname=peshawar and reg_no=PR%201234, with the hyphen
        // turned into an encoded space.
        assertEquals("http://www.kpexcise.gov.pk/mvrecords/getmvr.php?dname=peshawar&dtype=reg&reg_no=PR%201234",
                shadowOf((WebView) screen.findViewById(R.id.kpkView)).getLastLoadedUrl());
    }

    @Test
    public void missingDistrictShortNumberAndNoNetworkEachShowTheirMessage() {
        Activity screen = Screens.open(R.id.carDetail);
        WebView web = screen.findViewById(R.id.kpkView);

        submit(screen, 0, "PR-1234");
        assertEquals("Please Select Vehicle Registered Distric", ShadowToast.getTextOfLatestToast());

        // A valid district with the two-character AB gets the number message and loads nothing;
        // AB-12 later passes this check and reaches the network check.
        submit(screen, 25, "AB");
        assertEquals("Please Enter Vehicle Registration Number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(web).getLastLoadedUrl());

        Screens.offline();
        // The screen is reopened after Screens.offline so that the submit runs against the
        // disconnected state.
        screen = Screens.open(R.id.carDetail);
        submit(screen, 25, "AB-12");
        assertEquals("No Internet Connection", Screens.snackbar(screen));
        assertNull(shadowOf((WebView) screen.findViewById(R.id.kpkView)).getLastLoadedUrl());
    }
}
