/*
 * Tests the SMS form reached from the stolen car tile. It checks the title, rejects CNO with its
 * toast, and for CNO 1 expects an SMS intent to 8521 carrying the typed text.
 */
package sh.eagletech.e_servicespakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainSmsTest {

    @Test
    public void stolenCarFormPrefillsSmsTo8521OnlyFromFourCharacters() {
        Activity screen = Screens.open(R.id.stolenCar);
        assertEquals("Stolen Cars", ((TextView) screen.findViewById(R.id.maintitle)).getText().toString());
        EditText entered = screen.findViewById(R.id.mainentered);

        entered.setText("CNO");
        // Three characters: no intent starts, and only the toast appears.
        assertNull(Screens.tap(screen, R.id.mainsubmit));
        assertEquals("Please Enter Correct Vehicle Rigistration number plate like 'CNO as 123'",
                ShadowToast.getTextOfLatestToast());

        entered.setText("CNO 1");
        // Five characters, counting the space, pass, and the text goes into sms_body unchanged.
        Intent sms = Screens.tap(screen, R.id.mainsubmit);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:8521", sms.getDataString());
        assertEquals("CNO 1", sms.getStringExtra("sms_body"));
    }
}
