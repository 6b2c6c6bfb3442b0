/*
 * Shows the terms of use from an HTML file bundled in the app's assets, inside a WebView. Pinch
 * zoom is enabled without the on-screen zoom buttons. Caching is turned off and the existing cache
 * cleared before loading, so each open reads the asset afresh. The up control is wired through the
 * base fragment's click handler, and onStart clears the background.
 */
package ru.quadenex.videocomfort.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import io.swagger.dmh.R;

import ru.quadenex.videocomfort.BaseFragment;

public class TermsOfUseFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_terms, container, false);

        WebView webView = view.findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();

        // Built-in zoom enables pinch gestures, and turning display zoom controls off hides the
        // overlay buttons while keeping the gestures.
        settings.setBuiltInZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDisplayZoomControls(false);

        // Passing true also removes cached files on disk, not only the in-memory cache.
        webView.clearCache(true);
        webView.loadUrl("file:///android_asset/terms_of_use.html");

        // Hands the up control to the base fragment's click handling.
        setClickHandler(view.findViewById(R.id.up));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        clearBackground();
    }
}
