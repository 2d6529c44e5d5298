/*
 * Tests the loading dialog and error toast that every web screen builds around its WebView, by
 * calling the screen's own WebViewClient directly rather than loading pages. The first test opens
 * each screen, takes the latest dialog and the client from the WebView's shadow, and expects a
 * shown dialog on page start, a dismissed one on finish and a toast of the error description. The
 * second builds a license page by hand so it can step the lifecycle through to destroy, then
 * checks that the dialog and the WebView are released.
 */
package sh.eagletech.e_servicespakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The loading dialog and the error toast of every web screen, driven through its WebViewClient. */
@RunWith(RobolectricTestRunner.class)
public class WebLoadingTest {

    @Test
    public void loadingDialogFollowsPageLoadsAndErrorsShowTheirDescription() {
        // Each row gives the taps from home, then the id of that screen's WebView.
        Object[][] webScreens = {
                {new int[] {R.id.post}, R.id.webView},
                {new int[] {R.id.electricityBill, R.id.isbbill}, R.id.eBillWebView},
                {new int[] {R.id.fir, R.id.firpunjab}, R.id.firWebView},
                {new int[] {R.id.drivingLicense, R.id.islamabadlicense}, R.id.licenseWebView},
                {new int[] {R.id.telephoneBill, R.id.telbill}, R.id.ptclWebView},
                {new int[] {R.id.sim}, R.id.dWebView},
                {new int[] {R.id.carDetail}, R.id.kpkView},
        };
        for (Object[] row : webScreens) {
            Activity screen = Screens.open((int[]) row[0]);
            // The KPK screen loads a page only on submit, so district 1 and ABC are submitted
            // first to start a load.
            if (screen instanceof KpkVehicleEntry) {
                KpkVehicleEntryTest.submit(screen, 1, "ABC");
            }
            // The latest dialog in the process is the one this screen has just shown.
            ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals("Loading... Please Wait", shadowOf(dialog).getMessage().toString());
            WebView web = screen.findViewById((Integer) row[1]);
            WebViewClient client = shadowOf(web).getWebViewClient();
            String url = shadowOf(web).getLastLoadedUrl();

            // Dismissed first, so the shown state seen next comes from onPageStarted alone.
            dialog.dismiss();
            client.onPageStarted(web, url, null);
            assertTrue(dialog.isShowing());
            client.onPageFinished(web, url);
            assertFalse(dialog.isShowing());

            // Passes ERROR_HOST_LOOKUP with its description; only the description is expected in
            // the toast.
            client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
            assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void leavingALicensePageWhileItLoadsDismissesTheDialogAndStopsThePage() {
        // The tap's intent is kept instead of being opened through Screens, so this test owns the
        // controller and can drive pause, stop and destroy.
        Intent page = Screens.tap(Screens.open(R.id.drivingLicense), R.id.islamabadlicense);
        ActivityController<LicenseWebView> screen = Robolectric.buildActivity(LicenseWebView.class, page).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView web = screen.get().findViewById(R.id.licenseWebView);
        // The dialog stays up from creation, since no page finish arrives in the test.
        assertTrue(dialog.isShowing());

        // Full teardown; onDestroy is where the dialog is dismissed and the WebView destroyed.
        screen.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(web).wasDestroyCalled());
    }
}
