/*
 * Test helper that drives the app the way a user does. start builds the activity named by an
 * intent and runs pending main-thread work. tap clicks a view and returns the intent it started.
 * open chains the two from MainActivity through a list of tap ids. offline and wifiOnly replace
 * the connectivity manager's network entries for screens opened afterwards, and snackbar reads the
 * message on show. Each step idles the main looper so that posted work has run before the caller
 * checks the result.
 */
package sh.eagletech.e_servicespakistan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Opens screens the way a user reaches them: from the home screen, tap by tap. */
final class Screens {

    /**
     * No instances; only the static helpers are used.
     */
    private Screens() {
    }

    /** Builds the screen that an intent names, as the system would start it. */
    static Activity start(Intent intent) {
        try {
            // Loaded by the component's full class name; a missing class becomes an
            // AssertionError, which fails the test at this point.
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through creation to a resumed, visible state, as a system
            // start would.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view and returns the intent that the tap started, or null. */
    static Intent tap(Activity on, int id) {
        // performClick runs the listener at once; idling then runs anything it posted.
        on.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(on).getNextStartedActivity();
    }

    /** Starts the home screen and follows the taps, building each screen that a tap starts. */
    static Activity open(int... taps) {
        Activity screen = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        for (int id : taps) {
            // Each tap must start an activity, because its intent becomes the next screen to
            // build.
            screen = start(tap(screen, id));
        }
        return screen;
    }

    /** Mobile and Wi-Fi both disconnected. */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both types are reported as available but disconnected.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Wi-Fi connected on a device with no mobile radio, which has no mobile network entry. */
    static void wifiOnly() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting the mobile entry to null removes it, so a lookup for mobile returns null while
        // Wi-Fi is connected.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The text of the snackbar that the screen shows, or null. The snackbar is then left to time
     * out, so that the next one is shown at once rather than queued behind it.
     */
    static String snackbar(Activity on) {
        TextView text = on.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when the screen has no snackbar text view.
        String shown = text == null ? null : text.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shown;
    }
}
