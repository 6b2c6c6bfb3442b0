/*
 * Returns the app's GlideRequestManager for a context by casting what Glide hands back, so that
 * manager must already be this subclass or the cast throws.
 */
package ru.quadenex.videocomfort.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideProvider {

    @NonNull
    public static GlideRequestManager getGlide(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }
}
