package ru.quadenex.videocomfort.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import ru.quadenex.videocomfort.R;

/**
 * The service's web page, where the app can also be downloaded.
 */
public final class ExternalLinks {

    private ExternalLinks() {
    }

    @NonNull
    public static String getExternalLink(@NonNull Context context) {
        return context.getString(R.string.external_link);
    }

    /**
     * Opens the page in a browser, in a task of its own.
     */
    public static void openBrowser(@NonNull Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getExternalLink(context)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
