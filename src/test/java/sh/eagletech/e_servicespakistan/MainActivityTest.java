/*
 * Tests the home screen's tiles. The launcher intent must resolve to MainActivity, whose toolbar
 * title is the app name and which has a labelled tile for every TILES row. Online, each tile must
 * start its screen with its extra. Offline, a set of tiles must start nothing and show a snackbar.
 * Screens starts the activities and taps the tiles, and the started intent is read back rather
 * than run.
 */
package sh.eagletech.e_servicespakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Each tile, the screen it starts and the extra it sends. */
    static final Object[][] TILES = {
            {R.id.carDetail, KpkVehicleEntry.class, null, null},
            {R.id.stolenCar, MainSms.class, "sms", "stolen_car"},
            {R.id.electricityBill, ElectricityBill.class, null, null},
            {R.id.suiGasBill, MainWebView.class, "name", "sui_gas_bill"},
            {R.id.telephoneBill, PtclBill.class, null, null},
            {R.id.fir, OnlineFir.class, null, null},
            {R.id.stolenPhone, MainWebView.class, "name", "stolen_phone"},
            {R.id.sim, MainDoubleView.class, "double", "sim"},
            {R.id.drivingLicense, DrivingLicenseCities.class, null, null},
            {R.id.cnic, MainDoubleView.class, "double", "cnic"},
            {R.id.post, MainWebView.class, "name", "post"},
            {R.id.passport, MainDoubleView.class, "double", "passport"},
            {R.id.tcs, MainDoubleView.class, "double", "tcs"},
            {R.id.train, MainWebView.class, "name", "train"},
            {R.id.domicile, MainWebView.class, "name", "domicile"},
            {R.id.doctor, MainWebView.class, "name", "doctor"},
            {R.id.lrmis, MainWebView.class, "name", "lrmis"},
            {R.id.suiNGasBill, MainWebView.class, "name", "sui_n_gas_bill"},
    };

    @Test
    public void homeScreenOpensFromLauncherWithTitleAndAllTiles() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry must be MainActivity, which Screens.open also assumes when it starts
        // home directly.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Activity home = Screens.start(launch);

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals(app.getString(R.string.app_name), toolbar.getTitle().toString());
        for (Object[] tile : TILES) {
            LinearLayout view = home.findViewById((Integer) tile[0]);
            // Each tile is a LinearLayout whose first child is its label text, which must not be
            // empty.
            assertFalse(((TextView) view.getChildAt(0)).getText().toString().isEmpty());
        }
    }

    @Test
    public void eachTileStartsItsScreenWhenOnline() {
        // One home screen serves every tap, since a tap only records the intent and does not leave
        // the screen.
        Activity home = Screens.open();
        for (Object[] tile : TILES) {
            Intent started = Screens.tap(home, (Integer) tile[0]);
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
            // Rows with a null extra name check only the target class.
            if (tile[2] != null) {
                assertEquals(tile[3], started.getStringExtra((String) tile[2]));
            }
        }
    }

    @Test
    public void onlineOnlyTilesShowSnackbarAndStartNothingWhenOffline() {
        // Mobile and Wi-Fi stay disconnected for every screen opened in the loop.
        Screens.offline();
        for (int id : new int[] {R.id.suiGasBill, R.id.stolenPhone, R.id.cnic, R.id.post, R.id.train,
                R.id.domicile, R.id.doctor, R.id.lrmis, R.id.suiNGasBill}) {
            // A new home screen for each tile, so each snackbar is read from a fresh screen.
            Activity home = Screens.open();
            // Null means the tap started no activity.
            assertNull(Screens.tap(home, id));
            assertEquals("No Internet Connection", Screens.snackbar(home));
        }
    }
}
