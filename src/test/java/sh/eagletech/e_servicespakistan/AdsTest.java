/*
 * Checks under Robolectric that every screen with a banner places exactly one AdView in its
 * container, and that leaving a web page with Back tries an interstitial ad. Screens.open reaches
 * each screen tap by tap from home, so every row follows the same path a user takes. The
 * interstitial test relies on the ad SDK's load failing in this environment and looks only for the
 * logged failure.
 */
package sh.eagletech.e_servicespakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The real Audience Network SDK: banners are added and loaded; the interstitial's load fails here. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void everyBannerContainerHoldsItsAdView() {
        // Each row gives the taps from home, then the container id on the screen those taps reach;
        // an empty array means the home screen itself.
        Object[][] banners = {
                {new int[] {}, R.id.banner_container},
                {new int[] {R.id.stolenCar}, R.id.mansmsban},
                {new int[] {R.id.post}, R.id.mwBaner},
                {new int[] {R.id.sim}, R.id.mdsmsban},
                {new int[] {R.id.sim}, R.id.mdwban},
                {new int[] {R.id.electricityBill}, R.id.elecban},
                {new int[] {R.id.electricityBill, R.id.isbbill}, R.id.electricwbn},
                {new int[] {R.id.telephoneBill}, R.id.ptclban},
                {new int[] {R.id.telephoneBill, R.id.telbill}, R.id.ptclwvBaner},
                {new int[] {R.id.fir}, R.id.firban},
                {new int[] {R.id.fir, R.id.firpunjab}, R.id.firwvBaner},
                {new int[] {R.id.drivingLicense}, R.id.dlcban},
                {new int[] {R.id.drivingLicense, R.id.islamabadlicense}, R.id.lwbaner},
        };
        for (Object[] row : banners) {
            LinearLayout container = Screens.open((int[]) row[0]).findViewById((Integer) row[1]);
            // Exactly one child, so a banner added twice would fail this check.
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void backFromAWebPageLoadsTheInterstitialWhoseErrorIsLogged() {
        Activity screen = Screens.open(R.id.post);
        // Clearing the log first keeps lines from earlier screens out of the match.
        ShadowLog.clear();
        screen.onBackPressed();
        // Idling the main looper for half a second lets the ad's failure callback and the finish
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(screen.isFinishing());
        // Only the prefix is matched, because the error text after it comes from the SDK.
        assertTrue(ShadowLog.getLogsForTag("MainWebView").stream()
                .anyMatch(log -> log.msg.startsWith("Interstitial ad failed to load: ")));
    }
}
