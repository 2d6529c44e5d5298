/*
 * Shows one of four SMS lookup forms, picked by the key read from MainDoubleView.active when the
 * host activity is created, and on submit passes the typed text to a messaging app.
 * onActivityCreated adds and loads a banner ad and finds the views. It then fills the title,
 * description, hint and input hint for the key, and attaches a submit listener that requires a
 * minimum text length. Each listener calls a send helper with its case's number, and every helper
 * builds the same sms: intent from the current text. onDestroy releases the banner created in
 * onActivityCreated.
 */
package sh.eagletech.e_servicespakistan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FragmentMainSms extends Fragment {

    /**
     * Copied from MainDoubleView.active; the switch below acts only on "cnic", "passport", "sim"
     * and "tcs".
     */
    String actv;
    TextView titles, desps, hints, wars;
    EditText enters;
    Button submit;
    /**
     * Created in onActivityCreated and destroyed in onDestroy; it stays null until
     * onActivityCreated runs, which onDestroy checks for.
     */
    private AdView mdsban;

    public FragmentMainSms() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The banner is added to the mdsmsban container first and only then asked to load.
        mdsban = new AdView(getActivity(), getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout mdsmsban = getActivity().findViewById(R.id.mdsmsban);

        mdsmsban.addView(mdsban);
        mdsban.loadAd();

        // Read once per onActivityCreated, so a later change to MainDoubleView.active only takes
        // effect when this fragment is created again.
        actv = MainDoubleView.active;

        // Views are looked up through getActivity(), so they must already be in the activity's
        // view hierarchy when this runs; that hierarchy includes the layout inflated in
        // onCreateView.
        titles = getActivity().findViewById(R.id.mainftitle);
        desps = getActivity().findViewById(R.id.mainfdesp);
        hints = getActivity().findViewById(R.id.mainfhint);
        wars = getActivity().findViewById(R.id.mainfwarning);
        enters = getActivity().findViewById(R.id.mainfentered);
        submit = getActivity().findViewById(R.id.mainfsubmit);


        // A key that matches no case leaves the texts as the layout sets them and attaches no
        // listener, so submit then does nothing.
        switch (actv) {

            case "cnic":

                SpannableString contentnic = new SpannableString("CNIC Application Status");
                // The span runs from 0 to the full length, so the whole title is underlined; 0 is
                // passed as the span flags.
                contentnic.setSpan(new UnderlineSpan(), 0, contentnic.length(), 0);

                titles.setText(contentnic);

                desps.setText("SMS token number to 8400");
                hints.setText("Enter token number like '32132132155'");

                enters.setHint("Enter Token Number");
                submit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // length() counts typed characters, not digits: "3213213215" (10
                        // characters) passes, while 9 characters shows the toast.
                        if (enters.length() >= 10) {
                            CNICSendSms("8400");
                        } else
                            Toast.makeText(getActivity(),
                                    "Please Enter Correct CNIC token number", Toast.LENGTH_LONG)
                                    .show();

                    }
                });

                break;

            case "passport":

                SpannableString contentpassport = new SpannableString("Passport Application Status");
                contentpassport.setSpan(new UnderlineSpan(), 0, contentpassport.length(), 0);

                titles.setText(contentpassport);

                desps.setText("SMS 11 digit token number to 9988");
                hints.setText("Enter below 11 digit token number like '32132132155'");

                enters.setHint("Enter Applicaton Number");
                submit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Needs 11 characters or more: "32132132155" passes, while "3213213215"
                        // (10) shows the toast.
                        if (enters.length() >= 11) {
                            PassportSendSms("9988");
                        } else
                            Toast.makeText(getActivity(),
                                    "Please Enter Correct 11 digit Passport token number", Toast.LENGTH_LONG)
                                    .show();

                    }
                });
                break;

            case "sim":

                //Nadra sim cnic details

                SpannableString content = new SpannableString("Registered SIM's Detail");
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

                titles.setText(content);
                desps.setText("SMS CNIC number to 668");
                hints.setText("Enter below CNIC number like '16202xxxxxx51'");

                enters.setHint("Enter CNIC Number here");
                submit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // A CNIC has 13 digits. Text of 12 characters or fewer only shows the
                        // toast.
                        if (enters.length() >= 13) {
                            SimSendSms("668");
                        } else
                            Toast.makeText(getActivity(),
                                    "Please Enter Correct 13 digit CNIC Number", Toast.LENGTH_LONG)
                                    .show();

                    }
                });
                break;

            case "tcs":

                SpannableString tcs = new SpannableString("TCS Tracking");
                tcs.setSpan(new UnderlineSpan(), 0, tcs.length(), 0);

                titles.setText(tcs);
                desps.setText("SMS TCS number to 00923332177168");
                hints.setText("Enter below TCS number like '1242134'");

                enters.setHint("Enter TCS Number here");
                submit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Four characters or more, so "1242134" passes and "124" shows the toast.
                        // The helper gets the number in + form, while the description text writes
                        // it with a leading 00.
                        if (enters.length() >= 4) {
                            TcsSendSms("+923332177168");
                        } else
                            Toast.makeText(getActivity(),
                                    "Please Enter Correct TCS token Number", Toast.LENGTH_LONG)
                                    .show();

                    }
                });
                break;

        }
    }

    /**
     * ACTION_VIEW on an sms: URI opens a messaging app with num as the recipient and the text
     * prefilled from sms_body; the user still sends it. All four helpers build this same intent
     * and differ only in the number passed.
     */
    private void TcsSendSms(final String num) {

        // Read at click time and sent unchanged, spaces and dashes included.
        String inputStrings = enters.getText().toString();
        Intent MessageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + num));

        MessageIntent.putExtra("sms_body", inputStrings);
        startActivity(MessageIntent);

    }

    /**
     * Same intent as TcsSendSms; the sim case puts the typed CNIC into the message body.
     */
    private void SimSendSms(final String num) {

        String inputString = enters.getText().toString();
        Intent MessageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + num));

        MessageIntent.putExtra("sms_body", inputString);
        startActivity(MessageIntent);

    }

    /**
     * Same intent as TcsSendSms, with the passport token as the body.
     */
    private void PassportSendSms(final String num) {

        String passorts = enters.getText().toString();
        Intent MessageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + num));

        MessageIntent.putExtra("sms_body", passorts);
        startActivity(MessageIntent);

    }

    /**
     * Same intent as TcsSendSms, with the CNIC token as the body.
     */
    private void CNICSendSms(final String num) {

        String inputString = enters.getText().toString();
        Intent MessageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + num));

        MessageIntent.putExtra("sms_body", inputString);
        startActivity(MessageIntent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Passing false inflates without attaching; the fragment manager adds the returned view to
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main_sms, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Skipped when the banner was never created; it is destroyed before the superclass
        // teardown runs.
        if (mdsban != null) {
            mdsban.destroy();
        }
        super.onDestroy();

    }
}
