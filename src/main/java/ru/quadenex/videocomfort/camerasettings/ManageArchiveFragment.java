package ru.quadenex.videocomfort.camerasettings;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.quadenex.videocomfort.R;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import ru.quadenex.videocomfort.AppContract;
import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.utility.BaseArguments;
import ru.quadenex.videocomfort.utility.CameraArgs;

import unnamed.AuthChecker;
import unnamed.ServerConfig;

public class ManageArchiveFragment extends BaseFragment implements AppContract {

    private final static String TAG = ManageArchiveFragment.class.getSimpleName();

    /**
     * Turns the Base64-decoded bytes of a js2webview message into JSON text.
     */
    private static final Charset utf8Charset = Charset.forName("UTF-8");

    @Inject
    AuthChecker authTokenStore;

    @Inject
    ServerConfig serverConfig;

    View backButton;

    View closeButton;

    View loadingView;

    /**
     * Holds the fragment only weakly, so messages still queued on the main looper do not keep the
     * fragment alive.
     */
    final ArchiveMessageHandler messageHandler = new ArchiveMessageHandler(this);

    TextView titleView;

    /**
     * Lives from onCreate to onDestroy, longer than the views found in onViewCreated, which is why
     * onDestroyView does not null it.
     */
    WebView webView;

    @NonNull
    public static ManageArchiveFragment newInstance() {

        ManageArchiveFragment fragment = new ManageArchiveFragment();
        return fragment;
    }

    @NonNull
    public static ManageArchiveFragment newInstanceWithParams(@NonNull CameraArgs params) {

        ManageArchiveFragment fragment = new ManageArchiveFragment();
        // The CameraArgs extras become the arguments, which getParams reads back for the camera
        // uid filter.
        fragment.setArguments(((BaseArguments) params).getExtras());
        return fragment;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // The header back button steps through the page history, while the close button leaves
            // through BaseFragment's own goBack instead.
            case R.id.back_button:

                goBack();
                break;

            case R.id.close_button:

                super.goBack();
                break;

            default:

                super.onClick(v);
                break;
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Building the WebView here rather than in onCreateView keeps one instance and its history
        // across view recreation. It starts invisible and stays hidden until a page finishes or
        // fails.
        webView = new WebView(getContext());
        webView.setVisibility(View.INVISIBLE);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(viewClient);

        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        // This cache mode, together with clearCache below, makes the page load from the server
        // rather than from a cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // From API 21 on, insecure subresources are blocked; older versions keep the platform
            // default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        settings.setUseWideViewPort(true);

        final Map<String, String> extraHeaders = new HashMap<>();
        // The headers go only with this loadUrl call. The language is the device locale's language
        // code.
        extraHeaders.put("Accept-Language", Locale.getDefault().getLanguage());

        // authTokenStore and serverConfig are read here, so they must already be injected at this
        // point.
        if (authTokenStore.isAuthorized()) {

            extraHeaders.put("Authorization", "Bearer token=" + authTokenStore.getToken());
        }

        webView.clearCache(true);

        // path() replaces any path in the base URL, so the page is always mobile/payment/manage
        // under the configured host.
        Uri.Builder builder = Uri.parse(serverConfig.getBaseUrl()).buildUpon().path("mobile/payment/manage");

        String cameraUid = getParams().findCameraUid();

        // Without a camera uid the page opens unfiltered.
        if (!TextUtils.isEmpty(cameraUid)) {

            builder.appendQueryParameter("payment_filter", cameraUid);
        }

        webView.loadUrl(builder.toString(), extraHeaders);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_manage_archive, container, false);
    }

    @Override
    public void onDestroy() {

        webView.destroy();

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        backButton.setOnClickListener(null);
        backButton = null;

        closeButton.setOnClickListener(null);
        closeButton = null;

        loadingView = null;

        titleView = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        closeButton = view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);

        loadingView = view.findViewById(R.id.progress);

        titleView = (TextView)view.findViewById(R.id.title);

        ViewGroup contentView = (ViewGroup)view.findViewById(R.id.web_view_container);

        // The web view outlives the fragment's views, so detach it from a previous container
        if (webView.getParent() instanceof ViewGroup) {

            ((ViewGroup) webView.getParent()).removeView(webView);
        }

        contentView.addView(webView);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {

        super.onViewStateRestored(savedInstanceState);

        // The views are new but the WebView kept its state, so both are resynced from it: back
        // shows only when there is history, and the spinner hides if the page was already shown.
        backButton.setVisibility(webView.canGoBack() ? View.VISIBLE : View.INVISIBLE);
        loadingView.setVisibility(webView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void goBack() {

        webView.goBack();

        // MESSAGE_UPDATE_NAV_BUTTONS equals MESSAGE_UPDATE_TITLE, so this lands in updateTitle
        // with a null title. That refreshes the back button's visibility and resets the title to
        // the archive string at the first page.
        messageHandler.sendEmptyMessage(ArchiveMessageHandler.MESSAGE_UPDATE_NAV_BUTTONS);
    }

    @NonNull
    public CameraArgs getParams() {

        // Builds a new wrapper over the current arguments on each call.
        return new CameraArgs(getArguments());
    }

    private void showWebView() {

        webView.setVisibility(View.VISIBLE);

        // Messages can arrive after onDestroyView cleared the views, so the progress view may be
        // null.
        if (loadingView != null) {

            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the page's title only while there is history to go back to; at the first page it hides
     * the back button and uses the fixed archive title. A null title leaves the current text, and
     * nothing happens once the views are gone.
     */
    private void updateTitle(@Nullable String title) {

        if (backButton != null && titleView != null) {

            if (webView.canGoBack()) {

                backButton.setVisibility(View.VISIBLE);

                if (title != null) {

                    titleView.setText(title);
                }
            } else {

                backButton.setVisibility(View.INVISIBLE);
                titleView.setText(R.string.archive);
            }
        }
    }

    final WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

            final String messageFormat = "js2webview://";

            final String message = consoleMessage.message();
            final int urlStart = message.indexOf(messageFormat);

            if (urlStart >= 0) {

                String url;
                int urlEnd = urlStart + messageFormat.length() + 1;

                for (; urlEnd <= message.length(); ++urlEnd) {

                    if (urlEnd == message.length() || !isBase64Char(message.charAt(urlEnd))) {

                        break;
                    }
                }

                // When nothing follows the prefix, urlEnd ends at length + 1 and substring throws,
                // so the message is dropped.
                try {
                    url = message.substring(urlStart, urlEnd);
                } catch (IndexOutOfBoundsException ex) {
                    return true;
                }

                viewClient.shouldOverrideUrlLoading(webView, url);
            }

            // Returning true marks every console message as handled, whether or not it carried a
            // URL.
            return true;
        }

        // Accepts the standard Base64 alphabet plus '=' padding; the URL-safe '-' and '_' end the
        // scan.
        private boolean isBase64Char(char c) {

            return (c >= 'A' && c <= 'Z') || // A-Z
                    (c >= 'a' && c <= 'z') || // a-z
                    (c >= '0' && c <= '9') || // 0-9
                    (c == '+') || // +
                    (c == '/') || // /
                    (c == '='); // =
        }
    };

    final WebViewClient viewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {

            // The reveal is posted on both finish and error, so a failed load still replaces the
            // spinner with the WebView.
            messageHandler.sendEmptyMessage(ArchiveMessageHandler.MESSAGE_SHOW_WEB_VIEW);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            messageHandler.sendEmptyMessage(ArchiveMessageHandler.MESSAGE_SHOW_WEB_VIEW);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            Log.d(TAG, "Received SSL error\nPrimaryError: " + error.getPrimaryError() + "\nCertificate: " + error.getCertificate());

            // Cancelling refuses the request on any certificate error, so that page or resource
            // does not load.
            handler.cancel();
        }

        // Besides real navigations, onConsoleMessage also calls this directly with the URL it
        // extracted.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            final String scheme = "js2webview://";

            if (url.startsWith(scheme)) {

                String name = null;

                try {

                    String data = url.substring(scheme.length());
                    // The part after the scheme is Base64 of a UTF-8 JSON object whose "name"
                    // becomes the title; optString gives "" when the key is missing.
                    String jsonString = new String(Base64.decode(data, Base64.DEFAULT), utf8Charset);
                    JSONObject object = new JSONObject(jsonString);
                    name = object.optString("name");

                    if (name.length() == 0) {

                        Log.w(TAG, String.format("The name is empty: %s", url));
                    }
                } catch (Exception ex) {

                    // On any decode or parse failure name stays null, and the message below is
                    // still sent, which updates only the back button.
                    Log.w(TAG, String.format("Error extracting parameters from URL: %s", url));
                }

                messageHandler.sendMessage(messageHandler.obtainMessage(ArchiveMessageHandler.MESSAGE_UPDATE_TITLE, name));
                // Returning true keeps the WebView from navigating to the js2webview URL; other
                // URLs get the default handling.
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private static class ArchiveMessageHandler extends Handler {

        private static final int MESSAGE_SHOW_WEB_VIEW = 1;
        private static final int MESSAGE_UPDATE_NAV_BUTTONS = 2;
        /**
         * Shares the value 2 with MESSAGE_UPDATE_NAV_BUTTONS, so the single MESSAGE_UPDATE_TITLE
         * case handles both.
         */
        private static final int MESSAGE_UPDATE_TITLE = MESSAGE_UPDATE_NAV_BUTTONS;

        private final WeakReference<ManageArchiveFragment> fragmentRef;

        public ArchiveMessageHandler(ManageArchiveFragment fragment) {

            // Bound to the main looper, so messages posted from any thread touch the views on the
            // UI thread.
            super(Looper.getMainLooper());

            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {

            ManageArchiveFragment fragment = fragmentRef.get();

            // Once the fragment has been collected, pending messages are ignored.
            if (fragment == null) {

                return;
            }

            switch (msg.what) {

                case MESSAGE_SHOW_WEB_VIEW:

                    fragment.showWebView();
                    break;

                case MESSAGE_UPDATE_TITLE:

                    fragment.updateTitle((String) msg.obj);
                    break;

                default:

                    super.handleMessage(msg);
            }
        }
    }
}
