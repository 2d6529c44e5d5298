package sh.eagletech.e_servicespakistan;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Shows the web page for the service named in MainDoubleView.active, or the two no-internet texts
 * when no connection is found.
 */
public class FragmentMainWeb extends Fragment {

    Boolean isInternet;
    WebView webview;
    String act;
    private AdView mdwban;
    ProgressDialog pDialog;

    public FragmentMainWeb() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mdwban = new AdView(getActivity(), getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout banner = getActivity().findViewById(R.id.mdwban);

        banner.addView(mdwban);
        mdwban.loadAd();

        act = MainDoubleView.active;

        // Connectivity is read once, when the activity is created. A network that appears later is
        // not picked up until the fragment is created again.
        isInternet = checkInternetConenction();

        TextView no = getActivity().findViewById(R.id.nointernet);
        TextView in = getActivity().findViewById(R.id.ninternet);
        webview = getActivity().findViewById(R.id.dWebView);

        if (isInternet) {

            no.setVisibility(View.GONE);
            in.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);

            WebSettings webSettingslp = webview.getSettings();
            webSettingslp.setJavaScriptEnabled(true);
            webSettingslp.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            webSettingslp.setBuiltInZoomControls(true);
            webview.canGoBack();

            // A null active value throws NullPointerException here. An unmatched value leaves the
            // WebView visible but with nothing loaded.
            switch (act) {
                case "cnic":

                    webview.loadUrl("https://www.nadra.gov.pk/track-identity/");

                    break;

                case "passport":

                    webview.loadUrl("https://onlinemrp.dgip.gov.pk/");

                    break;

                case "sim":

                    //Nadra sim cnic details

                    webview.loadUrl("http://cnic.sims.pk");

                    break;

                case "tcs":
                    //tcs details
                    webview.loadUrl("https://www.tcsexpress.com/tracking");

                    break;

            }

            // The dialog is shown right away. It can be cancelled with back, and the client below
            // shows it again for each page start and hides it at each page finish.
            pDialog = ProgressDialog.show(getActivity(), "", "Loading... Please Wait", true);

            pDialog.setCancelable(true);

            webview.setWebViewClient(new WebViewClient() {
                // This older four-argument callback has no @Override. Any error description it
                // receives is shown as a short toast.
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Handle the error
                    Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {

                    pDialog.show();//show a loading progress bar
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    pDialog.dismiss();//hide loading progress bar
                }
            });

        } else {

            no.setVisibility(View.VISIBLE);
            in.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main_web, container, false);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The mobile or the Wi-Fi network counts as online when CONNECTED or CONNECTING.
     * Every other state returns false, so the two false branches have the same outcome.
     */
    public boolean checkInternetConenction() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // A device without a mobile radio, such as a Wi-Fi-only tablet, has no mobile entry.
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobileState = mobile == null ? NetworkInfo.State.DISCONNECTED : mobile.getState();
        // Check for network connections
        if (mobileState == NetworkInfo.State.CONNECTED ||
                mobileState == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

            // if connected with internet
            return true;

        } else if (mobileState == NetworkInfo.State.DISCONNECTED ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {

            return false;
        }

        return false;
    }

    /**
     * mdwban is null if onActivityCreated never ran. It is destroyed before super so the ad is
     * released first. pDialog is set only when a page was loaded; the dialog and that page are
     * released here too.
     */
    @Override
    public void onDestroy() {
        if (mdwban != null) {
            mdwban.destroy();
        }
        if (pDialog != null) {
            pDialog.dismiss();
            webview.destroy();
        }
        super.onDestroy();

    }
}
