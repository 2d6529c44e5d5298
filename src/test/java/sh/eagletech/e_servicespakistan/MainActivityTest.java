package sh.eagletech.e_servicespakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final int[] TILES = {R.id.carDetail, R.id.stolenCar, R.id.electricityBill, R.id.suiGasBill,
            R.id.telephoneBill, R.id.fir, R.id.stolenPhone, R.id.sim, R.id.drivingLicense, R.id.cnic,
            R.id.post, R.id.passport, R.id.tcs, R.id.train, R.id.domicile, R.id.doctor, R.id.lrmis,
            R.id.suiNGasBill};

    @Test
    public void homeScreenOpensFromLauncherWithTitleAndAllTiles() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals(app.getString(R.string.app_name), toolbar.getTitle().toString());
        for (int id : TILES) {
            LinearLayout tile = home.findViewById(id);
            assertFalse(((TextView) tile.getChildAt(0)).getText().toString().isEmpty());
        }
    }
}
