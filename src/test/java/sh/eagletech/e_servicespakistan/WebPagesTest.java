/*
 * Drives the app under Robolectric through sequences of tapped ids. It checks that each screen
 * reached shows the expected title and that its WebView last loaded the expected address. Every
 * page check goes through assertPage, which passes the tap ids to Screens.open, then reads the
 * title and the Robolectric shadow of the named WebView on the returned activity. Two tests first
 * change the network state through Screens.wifiOnly or Screens.offline. The last test expects each
 * tap to return null and show a snackbar message instead of a page.
 */
package sh.eagletech.e_servicespakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bill, FIR, licence and service pages: the button or tile, the title and the address. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * The shadow records the last address passed to the WebView, so the check needs no real
     * network traffic. The title goes through toString because getTitle returns a CharSequence,
     * and assertEquals against a String would otherwise compare different types.
     */
    private static void assertPage(int[] taps, int webView, String title, String url) {
        Activity screen = Screens.open(taps);
        assertEquals(title, screen.getTitle().toString());
        assertEquals(url, shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl());
    }

    @Test
    public void electricityBillButtonsOpenTheirCompanysPage() {
        // Each row holds the city button id, the expected title and the expected address. The
        // first row, for example, produces the taps electricityBill then isbbill and expects the
        // title "Islamabad Bill".
        Object[][] cities = {
                {R.id.isbbill, "Islamabad Bill", "http://210.56.23.106:888/iescobill/"},
                {R.id.kpkbill, "Peshawar Bill", "http://210.56.23.106:888/pescobill/"},
                {R.id.kbill, "Karachi Bill", "http://www.ke.com.pk/customer-services/billing-services/duplicate-bill-3/"},
                {R.id.lahbill, "Lahore Bill", "http://lesco.com.pk/"},
                {R.id.fbill, "FaisalAbad Bill", "http://210.56.23.106:888/fescobill/"},
                {R.id.mbill, "Multan Bill", "http://210.56.23.106:888/mepcobill"},
                {R.id.hbill, "HyderAbad Bill", "http://210.56.23.106:888/hescobill/"},
                {R.id.qbill, "Quetta Bill", "http://210.56.23.106:888/qescobill/"},
                {R.id.gbill, "Gujranwala Bill", "http://210.56.23.106:888/gepcobill/"},
                {R.id.sbill, "Sukkar Bill", "http://210.56.23.106:888/sepcobill/"},
        };
        for (Object[] city : cities) {
            // The casts depend on the column order of each row; a row with its columns swapped
            // throws ClassCastException instead of failing an assertion.
            assertPage(new int[] {R.id.electricityBill, (Integer) city[0]}, R.id.eBillWebView,
                    (String) city[1], (String) city[2]);
        }
    }

    @Test
    public void ptclFirAndLicenseButtonsOpenTheirPages() {
        assertPage(new int[] {R.id.telephoneBill, R.id.telbill}, R.id.ptclWebView, "PTCL Telephone Bill",
                "https://dbill.ptcl.net.pk/");
        assertPage(new int[] {R.id.telephoneBill, R.id.evobill}, R.id.ptclWebView, "PTCL EVO Bill",
                "https://ptcl.com.pk/");
        assertPage(new int[] {R.id.fir, R.id.firpunjab}, R.id.firWebView, "Punjab Online FIR",
                "http://202.83.174.202:8080");
        assertPage(new int[] {R.id.fir, R.id.firkpk}, R.id.firWebView, "Peshawar Online FIR",
                "http://kppolice.gov.pk/online/fir.php");
        assertPage(new int[] {R.id.fir, R.id.firkarachi}, R.id.firWebView, "Karachi Online FIR",
                "http://igpcms.sindhpolice.gov.pk/");
        // Each row follows the same three-column layout as the electricity rows, and every row is
        // reached by tapping drivingLicense first.
        Object[][] licenses = {
                {R.id.islamabadlicense, "Islamabad License", "http://islamabadtrafficpolice.gov.pk/lv2/"},
                {R.id.punjablicense, "Punjab License", "http://www.dlims.punjab.gov.pk/verify/"},
                {R.id.kpklicense, "KPK License", "https://ptpkp.gov.pk/license-authentication/"},
                {R.id.nhalicense, "National Highway and Motorway", "http://dla.nhmp.gov.pk/LicVerification.aspx"},
                {R.id.sindlicense, "Sindh License", "http://www.sindhpolice.gov.pk/quickmenus/driving_License.html "},
        };
        for (Object[] license : licenses) {
            assertPage(new int[] {R.id.drivingLicense, (Integer) license[0]}, R.id.licenseWebView,
                    (String) license[1], (String) license[2]);
        }
    }

    @Test
    public void serviceTilesOpenTheirPagesWithTheAddressStrings() {
        // This activity is used only to resolve string resources, so the expected addresses for
        // the first three tiles come from resources rather than literals.
        Activity home = Screens.open();
        for (int address : new int[] {R.string.address_stolen_phones, R.string.address_sui_gas_bill,
                R.string.address_sui_n_gas_bill}) {
            // A blank resource would make the matching assertPage call compare against an empty
            // address, so each address is first required to be non-empty.
            assertFalse(home.getString(address).isEmpty());
        }
        assertPage(new int[] {R.id.stolenPhone}, R.id.webView, "Stolen Phones", home.getString(R.string.address_stolen_phones));
        assertPage(new int[] {R.id.suiGasBill}, R.id.webView, "Sui Southern Gas Bill", home.getString(R.string.address_sui_gas_bill));
        assertPage(new int[] {R.id.suiNGasBill}, R.id.webView, "Sui Northern Gas Bill", home.getString(R.string.address_sui_n_gas_bill));
        assertPage(new int[] {R.id.post}, R.id.webView, "Track Post", "https://www.ep.gov.pk/");
        assertPage(new int[] {R.id.train}, R.id.webView, "Train Services", "https://www.pakrail.gov.pk/index.aspx");
        assertPage(new int[] {R.id.domicile}, R.id.webView, "Domicile Verification", "https://domicile.punjab.gov.pk/");
        assertPage(new int[] {R.id.doctor}, R.id.webView, "Doctor Verification",
                "http://www.pmdc.org.pk/PractitionerSearch/tabid/177/Default.aspx");
        assertPage(new int[] {R.id.lrmis}, R.id.webView, "Punjab Land Record", "https://www.punjab-zameen.gov.pk/");
    }

    @Test
    public void everyNetworkCheckLetsAWifiOnlyDeviceOpenItsPage() {
        // Every following check runs in the wifi-only state set up by Screens. The checks cover
        // one choice from each picker plus a tile, the sim screen and the vehicle screen.
        Screens.wifiOnly();
        assertPage(new int[] {R.id.post}, R.id.webView, "Track Post", "https://www.ep.gov.pk/");
        assertPage(new int[] {R.id.electricityBill, R.id.isbbill}, R.id.eBillWebView, "Islamabad Bill",
                "http://210.56.23.106:888/iescobill/");
        assertPage(new int[] {R.id.telephoneBill, R.id.telbill}, R.id.ptclWebView, "PTCL Telephone Bill",
                "https://dbill.ptcl.net.pk/");
        assertPage(new int[] {R.id.fir, R.id.firpunjab}, R.id.firWebView, "Punjab Online FIR",
                "http://202.83.174.202:8080");
        assertPage(new int[] {R.id.drivingLicense, R.id.islamabadlicense}, R.id.licenseWebView,
                "Islamabad License", "http://islamabadtrafficpolice.gov.pk/lv2/");
        // The sim screen is checked on its WebView directly rather than through assertPage,
        // because no title is compared.
        assertEquals("http://cnic.sims.pk",
                shadowOf((WebView) Screens.open(R.id.sim).findViewById(R.id.dWebView)).getLastLoadedUrl());
        Activity vehicle = Screens.open(R.id.carDetail);
        // The expected query carries "PR%201234" for the entered "PR-1234", so the hyphen reaches
        // the address as an encoded space.
        KpkVehicleEntryTest.submit(vehicle, 19, "PR-1234");
        assertEquals("http://www.kpexcise.gov.pk/mvrecords/getmvr.php?dname=peshawar&dtype=reg&reg_no=PR%201234",
                shadowOf((WebView) vehicle.findViewById(R.id.kpkView)).getLastLoadedUrl());
    }

    @Test
    public void cityPickersShowSnackbarAndStartNothingWhenOffline() {
        Screens.offline();
        // In each row the first id opens the picker and the remaining ids are its choices, so the
        // inner loop starts at index one.
        int[][] pickers = {{R.id.electricityBill, R.id.isbbill, R.id.kpkbill, R.id.kbill, R.id.lahbill,
                R.id.fbill, R.id.mbill, R.id.hbill, R.id.qbill, R.id.gbill, R.id.sbill},
                {R.id.telephoneBill, R.id.telbill, R.id.evobill},
                {R.id.fir, R.id.firpunjab, R.id.firkpk, R.id.firkarachi},
                {R.id.drivingLicense, R.id.islamabadlicense, R.id.punjablicense, R.id.kpklicense,
                        R.id.nhalicense, R.id.sindlicense}};
        for (int[] picker : pickers) {
            for (int i = 1; i < picker.length; i++) {
                // The picker is reopened for every choice, so each tap and snackbar check starts
                // from a fresh screen rather than one that already shows a snackbar.
                Activity screen = Screens.open(picker[0]);
                // A null result from Screens.tap is what this test counts as nothing started. The
                // message is then read from the same picker screen.
                assertNull(Screens.tap(screen, picker[i]));
                assertEquals("No Internet Connection", Screens.snackbar(screen));
            }
        }
    }

}
