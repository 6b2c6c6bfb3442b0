/*
 * Glide configuration that swaps the loader for GlideUrl-to-InputStream for an OkHttp-backed one,
 * using the client held by the App instance.
 */
package ru.quadenex.videocomfort.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import ru.quadenex.videocomfort.App
import unnamed.GlideConfigModule

/**
 * Makes every GlideUrl load go through the screenshot HTTP client.
 */
@GlideModule
class HeaderGlideModule : GlideConfigModule() {

    override fun shouldRegisterComponents(): Boolean = false

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Requires the application object to be App, otherwise the cast throws ClassCastException.
        val okHttpClient = (context.applicationContext as App).screenShotOkHttpClient
        // replace drops earlier loaders for this model and data pair, so GlideUrl streams, with
        // their headers such as the Cookie from ImageRequestFactory, go only through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
