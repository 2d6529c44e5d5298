/*
 * Tests the options menu and the Up arrow on every screen in SCREENS, opening each one by its taps
 * from home. Robolectric has no system handler for navigateUpTo, so the SystemUp shadow, installed
 * through @Config, stores the Up intent in a static field. The test clears that field before each
 * screen and reads it afterwards. click selects a menu item through the activity's shadow and
 * returns the intent it started, if any. Every screen must give the same store, share, developer
 * page and exit behaviour.
 */
package sh.eagletech.e_servicespakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** The options menu and the Up arrow of every screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MenuTest.SystemUp.class)
public class MenuTest {

    /** Every screen: the taps from home that reach it and the parent its Up arrow returns to. */
    static final Object[][] SCREENS = {
            {new int[] {}, null},
            {new int[] {R.id.carDetail}, MainActivity.class},
            {new int[] {R.id.stolenCar}, MainActivity.class},
            {new int[] {R.id.post}, MainActivity.class},
            {new int[] {R.id.sim}, MainActivity.class},
            {new int[] {R.id.electricityBill}, MainActivity.class},
            {new int[] {R.id.electricityBill, R.id.isbbill}, ElectricityBill.class},
            {new int[] {R.id.telephoneBill}, MainActivity.class},
            {new int[] {R.id.telephoneBill, R.id.telbill}, PtclBill.class},
            {new int[] {R.id.fir}, MainActivity.class},
            {new int[] {R.id.fir, R.id.firpunjab}, OnlineFir.class},
            {new int[] {R.id.drivingLicense}, MainActivity.class},
            {new int[] {R.id.drivingLicense, R.id.islamabadlicense}, DrivingLicenseCities.class},
    };

    /** The system's side of Up navigation, which Robolectric leaves out: it records the target. */
    @Implements(Activity.class)
    public static class SystemUp extends ShadowActivity {
        /**
         * Static so the test can reach it; reset to null before each screen so a value left by an
         * earlier screen cannot pass the check.
         */
        static Intent target;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            target = upIntent;
            // Reports success without starting or finishing anything.
            return true;
        }
    }

    private static Intent click(Activity screen, int item) {
        shadowOf(screen).clickMenuItem(item);
        // getNextStartedActivity takes the intent off the queue, so each click sees only what it
        // started, or null.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void menuLikesSharesShowsMoreAppsAndExitsOnEveryScreen() {
        // The app's package id, expected at the end of the shared text.
        String store = "https://play.google.com/store/apps/details?id=sh.eagletech.e_servicespakistan";
        for (Object[] row : SCREENS) {
            Activity screen = Screens.open((int[]) row[0]);

            Intent like = click(screen, R.id.like);
            assertEquals(Intent.ACTION_VIEW, like.getAction());
            assertEquals("market://details?id=sh.eagletech.e_servicespakistan", like.getDataString());

            Intent chooser = click(screen, R.id.share);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the real send intent in EXTRA_INTENT.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));

            Intent more = click(screen, R.id.more_app);
            assertEquals(Intent.ACTION_VIEW, more.getAction());
            assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

            // Exit comes last in each row because it finishes the screen.
            click(screen, R.id.exit);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void upReturnsEachScreenToTheOneThatOpensIt() {
        for (Object[] row : SCREENS) {
            // The home screen has no parent and is skipped.
            if (row[1] == null) {
                continue;
            }
            SystemUp.target = null;
            Activity screen = Screens.open((int[]) row[0]);
            // android.R.id.home is the id that the Up arrow reports as a menu item.
            click(screen, android.R.id.home);
            assertEquals(((Class<?>) row[1]).getName(), SystemUp.target.getComponent().getClassName());
        }
    }
}
