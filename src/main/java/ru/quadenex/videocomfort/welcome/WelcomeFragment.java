/*
 * Entry screen offering server selection, sign-in, and the license terms. onViewCreated wires the
 * change-server and sign-in buttons to navigation destinations. The terms text opens the license
 * URL from resources in an external viewer, and is shown with link spans built from its own text.
 * onStart restores the background and hides any backdrop left by an earlier screen.
 */
package ru.quadenex.videocomfort.welcome;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import io.swagger.dmh.R;

import javax.inject.Inject;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.RootScreen;
import ru.quadenex.videocomfort.utility.HtmlUtils;

import unnamed.ServerConfig;

public class WelcomeFragment extends SpiceFragment implements RootScreen {

    @Inject
    ServerConfig presenter;

    View actionButton;
    TextView termsText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        restoreBackground();
        // The backdrop is hidden here so it does not stay visible when returning to this screen.
        hideBackdrop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionButton = view.findViewById(R.id.change_server);
        // Both buttons navigate through openDestination by destination id rather than starting
        // activities.
        actionButton.setOnClickListener(v -> openDestination(R.id.welcome_to_server));
        view.findViewById(R.id.sign_in_button).setOnClickListener(v -> openDestination(R.id.authFragment));

        termsText = view.findViewById(R.id.terms);
        termsText.setOnClickListener(v -> {
            Context context = requireContext();
            // An ACTION_VIEW intent for the eula_url string lets the system pick an app to open
            // the page.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.eula_url)));
            context.startActivity(intent);
        });
        // toString drops any spans in the layout text, and HtmlUtils then rebuilds the text with
        // links from that plain string.
        termsText.setText(HtmlUtils.toSpannedWithLinks(termsText.getText().toString()));
    }
}
